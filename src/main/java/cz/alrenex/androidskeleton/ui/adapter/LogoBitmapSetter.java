/*
 * Puts the Bitmap it receives into the agenda holder's logo ImageView; an argument of any other
 * type fails on the cast.
 */
package cz.alrenex.androidskeleton.ui.adapter;

import android.graphics.Bitmap;

import rx.functions.Action1;

final class LogoBitmapSetter implements Action1 {
    private final AgendaAdapter.DataViewHolder holder;

    LogoBitmapSetter(AgendaAdapter.DataViewHolder dataViewHolder) {
        this.holder = dataViewHolder;
    }

    @Override
    public final void call(Object obj) {
        this.holder.logo.setImageBitmap((Bitmap) obj);
    }
}
