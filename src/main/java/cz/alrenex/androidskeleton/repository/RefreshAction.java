/*
 * Stateless singleton action: every call, whatever its input, runs
 * AccountRepository.signOutFirebase, and getInstance hands out the one shared instance.
 */
package cz.alrenex.androidskeleton.repository;

import rx.functions.Action1;

final class RefreshAction implements Action1 {
    private static final RefreshAction INSTANCE = new RefreshAction();

    private RefreshAction() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public final void call(Object o) {
        AccountRepository.signOutFirebase();
    }
}
