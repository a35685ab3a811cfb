/*
 * Puts a CharSequence into the agenda holder's chip view and makes the chip clickable with
 * LinkMovementMethod, so link spans in the text respond to taps.
 */
package cz.alrenex.androidskeleton.ui.adapter;

import android.text.method.LinkMovementMethod;

import rx.functions.Action1;

final class ChipTextSetter implements Action1 {
    private final AgendaAdapter.DataViewHolder holder;

    ChipTextSetter(AgendaAdapter.DataViewHolder dataViewHolder) {
        this.holder = dataViewHolder;
    }

    @Override
    public final void call(Object obj) {
        this.holder.chip.setClickable(true);
        this.holder.chip.setMovementMethod(LinkMovementMethod.getInstance());
        this.holder.chip.setText((CharSequence) obj);
    }
}
