/*
 * Func1 that ignores its token input and returns passThroughAfterCheck of the observable fixed at
 * construction for every item.
 */
package cz.alrenex.androidskeleton.repository;

import rx.Observable;
import rx.functions.Func1;


final class RefreshMapper implements Func1 {
    private final Observable observable;

    @Override
    public Object call(Object token) {

        return FirebaseCardRepository.passThroughAfterCheck(this.observable);
    }

    RefreshMapper(Observable observable) {
        this.observable = observable;
    }
}
