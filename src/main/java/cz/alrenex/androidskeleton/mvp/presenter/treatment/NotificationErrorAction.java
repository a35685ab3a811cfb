package cz.alrenex.androidskeleton.mvp.presenter.treatment;

import cz.alrenex.androidskeleton.mvp.view.notification.NotificationView;

import e.c.c_2;

/**
 * Forwards a loading failure to the view's showError; the presenter reference is kept but never
 * read.
 */
class NotificationErrorAction implements c_2 {
    private final NotificationPresenter presenter;

    NotificationErrorAction(NotificationPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void a(Object view, Object th) {
        ((NotificationView) view).showError((Throwable) th);
    }
}
