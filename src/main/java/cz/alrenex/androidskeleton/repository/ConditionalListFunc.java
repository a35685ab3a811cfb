/*
 * Maps an incoming list: when showAll is false the list goes through
 * HealthRepository.filterDeleted, and when showAll is true it is wrapped unchanged in
 * Observable.just.
 */
package cz.alrenex.androidskeleton.repository;

import rx.Observable;
import rx.functions.Func1;


import java.util.List;

final class ConditionalListFunc implements Func1 {
    private final HealthRepository repository;
    private final boolean showAll;

    ConditionalListFunc(HealthRepository healthRepository, boolean showAll) {
        this.repository = healthRepository;
        this.showAll = showAll;
    }

    @Override
    public final Object call(Object obj) {
        boolean showAll = this.showAll;
        List list = (List)obj;
        return !showAll ? HealthRepository.filterDeleted(list) : Observable.just((Object) list);
    }
}
