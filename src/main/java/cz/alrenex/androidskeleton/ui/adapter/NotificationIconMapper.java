/*
 * Turns a Boolean into an avatar for one notification. True picks the red base colour and false
 * the blue one. AvatarUtils.createAvatar then combines that colour with the notification icon
 * chosen by HealthFormatUtils. The holder's view supplies the context for the avatar, while the
 * stored context resolves the colour and the icon.
 */
package cz.alrenex.androidskeleton.ui.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import cz.alrenex.androidskeleton.domain.model.HealthNotification;
import cz.alrenex.androidskeleton.files.AvatarUtils;
import cz.alrenex.androidskeleton.utils.HealthFormatUtils;

import nhvisions.familycare.R;

import rx.functions.Func1;

final class NotificationIconMapper implements Func1 {
    private final AgendaAdapter.DataViewHolder holder;
    private final Context context;
    private final HealthNotification notification;

    NotificationIconMapper(AgendaAdapter.DataViewHolder dataViewHolder, Context context, HealthNotification notification) {
        this.holder = dataViewHolder;
        this.context = context;
        this.notification = notification;
    }

    @Override
    public final Object call(Object obj) {
        // The argument must be a Boolean; a null throws when it is unboxed.
        int color = ContextCompat.getColor(this.context, ((Boolean) obj).booleanValue() ? R.color.base_red_color : R.color.base_blue_color);
        return AvatarUtils.createAvatar(this.holder.itemView.getContext(), HealthFormatUtils.getNotificationIcon(this.context, this.notification), color);
    }
}
