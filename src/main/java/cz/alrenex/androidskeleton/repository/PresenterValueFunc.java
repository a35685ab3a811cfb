/*
 * Ignores its input and returns AccountRepository.passThrough applied to the Observable captured
 * at construction, so each call uses that same source.
 */
package cz.alrenex.androidskeleton.repository;

import rx.Observable;
import rx.functions.Func1;


final class PresenterValueFunc implements Func1 {
    private final Observable source;

    PresenterValueFunc(Observable source) {
        this.source = source;
    }

    @Override
    public final Object call(Object o) {
        return AccountRepository.passThrough(this.source);
    }
}
