/*
 * Error half of LoadNotificationsAction's split: it passes the throwable to the view's showError
 * instead of only printing it.
 */
package cz.alrenex.androidskeleton.mvp.presenter.treatment;

import cz.alrenex.androidskeleton.mvp.view.notification.NotificationView;

import rx.functions.Action2;

class NotificationErrorAction implements Action2 {
    private final NotificationPresenter presenter;

    NotificationErrorAction(NotificationPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Object view, Object th) {
        ((NotificationView) view).showError((Throwable) th);
    }
}
