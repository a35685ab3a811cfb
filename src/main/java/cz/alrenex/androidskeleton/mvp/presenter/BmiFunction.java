/*
 * Singleton Func2 that hands its first argument, cast to DoctorVisit, to
 * DoctorVisitPresenter.computeBmi and returns that result; the second argument never affects the
 * result.
 */
package cz.alrenex.androidskeleton.mvp.presenter;

import cz.alrenex.androidskeleton.domain.model.DoctorVisit;

import rx.functions.Func2;

public final class BmiFunction implements Func2 {

    private static final BmiFunction INSTANCE = new BmiFunction();

    private BmiFunction() {

    }

    public static Func2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object doctorVisit, Object doctorVisit2) {
        return DoctorVisitPresenter.computeBmi((DoctorVisit) doctorVisit);
    }
}
