/*
 * An Rx callback that adds each emitted name to the holder's members text, with a single space
 * between names.
 */
package cz.alrenex.androidskeleton.ui.adapter;

import android.text.TextUtils;

final class MembersTextAction implements rx.functions.Action1 {

    private final DoctorsAdapter.ContactViewHolder holder;

    MembersTextAction(final DoctorsAdapter.ContactViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void call(final Object userName) {
        // When the text is empty the name is set directly, which avoids a leading space; "x" then
        // "y" gives "x y".
        if (!TextUtils.isEmpty(holder.members.getText())) {
            holder.members.append(" ");
            holder.members.append(((CharSequence) userName));
        } else {
            holder.members.setText((CharSequence) userName);
        }
    }
}
