/*
 * Error callback for Rx subscriptions that prints the throwable's stack trace; getInstance hands
 * out one shared stateless instance.
 */
package cz.alrenex.androidskeleton.mvp.presenter;

import rx.functions.Action1;

public final class CardErrorAction implements Action1<Throwable> {
    private static final CardErrorAction INSTANCE = new CardErrorAction();

    private CardErrorAction() {}

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Throwable throwable) {
        throwable.printStackTrace();
    }
}
