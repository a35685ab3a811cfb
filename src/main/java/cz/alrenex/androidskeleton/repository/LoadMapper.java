/*
 * Func1 that ignores its input and returns passThrough of the observable fixed at construction, so
 * every upstream item maps to it.
 */
package cz.alrenex.androidskeleton.repository;

import rx.Observable;
import rx.functions.Func1;


final class LoadMapper implements Func1 {
    private final Observable observable;

    LoadMapper(Observable observable) {
        this.observable = observable;
    }

    @Override
    public Object call(Object ignored) {

        return FirebaseCardRepository.passThrough(this.observable);
    }
}
