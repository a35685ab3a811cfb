/*
 * Singleton callback that discards every value it receives. It serves subscriptions kept only for
 * their side effects, such as UserPresenter's user fetch.
 */
package cz.alrenex.androidskeleton.mvp.presenter;

final class NoOpAction implements rx.functions.Action1<Object> {

    private static final NoOpAction instance = new NoOpAction();

    private NoOpAction() {
    }

    public static rx.functions.Action1 getInstance() {
        return instance;
    }

    @Override
    public void call(Object obj) {
        // intentionally empty
    }

}
