/*
 * Splits each cached Delivery: a grouped Map is shown on the NotificationView, and an error goes
 * to NotificationErrorAction.
 */
package cz.alrenex.androidskeleton.mvp.presenter.treatment;

import cz.alrenex.androidskeleton.mvp.view.notification.NotificationView;

import rx.functions.Action1;
import rx.functions.Action2;

import java.util.Map;

class LoadNotificationsAction implements Action1 {
    private final NotificationPresenter presenter;

    LoadNotificationsAction(NotificationPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * The second showNotifications argument is read from presenter.card at delivery time, and it
     * is true only while no card is set.
     */
    @Override
    public void call(Object subscriber) {
        ((nucleus.presenter.delivery.Delivery) subscriber)
                .split((Action2<NotificationView, Map>) (view, v) -> view.showNotifications(v, presenter.card == null), new NotificationErrorAction(presenter));
    }
}
