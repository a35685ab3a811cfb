/*
 * Func1 that emits each element of a received list, flatMaps each one through a CardFilterFunc
 * built from the repository and flag, and gathers every result into one list.
 */
package cz.alrenex.androidskeleton.repository;

import rx.Observable;
import rx.functions.Func1;


import java.util.List;

final class ListFilterStep implements Func1 {
    private final HealthRepository repository;
    private final boolean flag;

    ListFilterStep(HealthRepository repository, boolean flag) {
        this.repository = repository;
        this.flag = flag;
    }

    @Override
    public final Object call(Object a) {
        return Observable.from((List) a).flatMap(new CardFilterFunc(repository, flag)).toList();
    }
}
