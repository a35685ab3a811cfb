package cz.alrenex.androidskeleton.repository;

import e.e_2;

import java.util.List;

/**
 * Flattens an emitted list into its elements; here it is used for card ids.
 */
final class TreatmentListFlattener implements e.c.f_2 {

    private static final TreatmentListFlattener instance = new TreatmentListFlattener();

    private TreatmentListFlattener() {

    }

    public static e.c.f_2 getInstance() {
        return instance;
    }

    @Override
    public final Object call(Object list) {
        return e_2.a((List) list);
    }
}
