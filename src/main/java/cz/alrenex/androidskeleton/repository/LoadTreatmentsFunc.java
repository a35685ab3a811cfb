/*
 * Stateless singleton that passes each value through HealthRepository.same; being typed Object to
 * Object, it fits any map regardless of element type.
 */
package cz.alrenex.androidskeleton.repository;

import rx.Observable;
import rx.functions.Func1;

import cz.alrenex.androidskeleton.domain.model.DbEntity;
import cz.alrenex.androidskeleton.domain.model.Treatment;


import java.util.List;

final class LoadTreatmentsFunc implements Func1<Object, Object> {
    private static final LoadTreatmentsFunc INSTANCE = new LoadTreatmentsFunc();

    public static Func1<Object, Object> getInstance() {
        return INSTANCE;
    }

    private LoadTreatmentsFunc() {
    }

    @Override
    public Object call(final Object item) {
        return HealthRepository.same(item);
    }
}
