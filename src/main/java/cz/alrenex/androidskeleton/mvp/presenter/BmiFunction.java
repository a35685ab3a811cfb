package cz.alrenex.androidskeleton.mvp.presenter;

import cz.alrenex.androidskeleton.domain.model.DoctorVisit;

import e.c.g;

/**
 * Stateless singleton. The second argument is ignored and only the first is treated as a
 * DoctorVisit.
 */
public final class BmiFunction implements g {

    private static final BmiFunction INSTANCE = new BmiFunction();

    private BmiFunction() {

    }

    public static g getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object doctorVisit, Object doctorVisit2) {
        return DoctorVisitPresenter.computeBmi((DoctorVisit) doctorVisit);
    }
}
