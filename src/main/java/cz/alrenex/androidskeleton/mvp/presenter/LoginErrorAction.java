/*
 * Single shared error callback for LoginPresenter's registration subscription; it only prints the
 * stack trace.
 */
package cz.alrenex.androidskeleton.mvp.presenter;

import rx.functions.Action1;

final class LoginErrorAction implements Action1<Throwable> {
    private static final LoginErrorAction INSTANCE = new LoginErrorAction();

    private LoginErrorAction() {}

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Throwable throwable) {
        throwable.printStackTrace();
    }
}
