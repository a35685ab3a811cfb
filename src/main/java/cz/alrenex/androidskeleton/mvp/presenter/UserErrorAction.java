/*
 * Shared error callback for the subscription in LoginPresenter.loadUser; it prints the stack trace
 * and does nothing else.
 */
package cz.alrenex.androidskeleton.mvp.presenter;

import rx.functions.Action1;

final class UserErrorAction implements Action1<Throwable> {
    private final static UserErrorAction INSTANCE = new UserErrorAction();

    private UserErrorAction() {}

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Throwable throwable) {
        throwable.printStackTrace();
    }
}
