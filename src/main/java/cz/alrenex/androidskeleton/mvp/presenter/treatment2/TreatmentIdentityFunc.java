/*
 * Zip combiner that returns its first argument and drops the second, so the zipped stream emits
 * the first source's treatment once the second source has also emitted.
 */
package cz.alrenex.androidskeleton.mvp.presenter.treatment2;

import cz.alrenex.androidskeleton.domain.model.Treatment;

/**
 *  "utility" for presenter
 */

public final class TreatmentIdentityFunc implements rx.functions.Func2 {
    private static final TreatmentIdentityFunc instance = new TreatmentIdentityFunc();

    private TreatmentIdentityFunc() {
    }

    public static rx.functions.Func2 getInstance() {
        return instance;
    }

    /**
     * Anything other than a Treatment as first argument fails on the cast.
     */
    @Override
    public Object call(Object original, Object obj2) {
        return (Treatment) original;
    }
}
