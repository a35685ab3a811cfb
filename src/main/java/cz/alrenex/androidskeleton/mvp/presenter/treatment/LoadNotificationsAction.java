package cz.alrenex.androidskeleton.mvp.presenter.treatment;

import cz.alrenex.androidskeleton.mvp.view.notification.NotificationView;

import e.c.b_2;
import e.c.c_2;

import java.util.Map;

/**
 * Binds delivery to the view: results go to showNotifications and errors to
 * NotificationErrorAction.
 */
class LoadNotificationsAction implements b_2 {
    private final NotificationPresenter presenter;

    LoadNotificationsAction(NotificationPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Object subscriber) {
        ((b.b.a.c_2) subscriber)
                .a((c_2<NotificationView, Map>) (view, v) -> view.showNotifications(v, presenter.card == null), new NotificationErrorAction(presenter));
    }
}
