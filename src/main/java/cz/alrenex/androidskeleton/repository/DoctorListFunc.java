/*
 * Ignores its input and returns HealthRepository.sameList for the list captured at construction,
 * whatever value arrives upstream.
 */
package cz.alrenex.androidskeleton.repository;

import rx.Observable;
import rx.functions.Func1;


import java.util.List;

final class DoctorListFunc implements Func1<Object, List> {
    private final List list;

    DoctorListFunc(List list) {
        this.list = list;
    }

    @Override
    public List call(final Object item) {
        return HealthRepository.sameList(list);
    }
}
