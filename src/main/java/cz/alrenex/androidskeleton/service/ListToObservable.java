/*
 * Singleton function that turns an emitted List into an Observable emitting its elements one at a
 * time, in list order. An empty list gives an observable that only completes.
 */
package cz.alrenex.androidskeleton.service;

import rx.functions.Func1;
import rx.Observable;

import java.util.List;

final class ListToObservable implements Func1 {

    private static final ListToObservable instance = new ListToObservable();

    private ListToObservable() {}

    public static Func1 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object o) {
        List items = (List) o;
        return Observable.from((Iterable) items);
    }
}
