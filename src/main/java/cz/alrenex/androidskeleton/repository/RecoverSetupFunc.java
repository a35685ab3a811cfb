/*
 * Error handler for BillingManager.setupHelper. An IllegalStateException is replaced by an
 * Observable that emits the stored helper once, and any other Throwable is re-emitted as the same
 * error. For example, a failed setup on a device without the billing service still reaches the
 * subscriber as an error.
 */
package cz.alrenex.androidskeleton.repository;

import rx.Observable;
import rx.functions.Func1;

import cz.alrenex.androidskeleton.utils.billing.BillingHelper;

final class RecoverSetupFunc implements Func1 {
    private final BillingManager manager;
    private final BillingHelper helper;

    @Override
    public final Object call(Object value) {
        BillingHelper billingHelper = this.helper;
        Throwable error = (Throwable)value;
        return error instanceof IllegalStateException?Observable.just(billingHelper):Observable.error(error);
    }

    RecoverSetupFunc(BillingManager manager, BillingHelper helper) {
        this.manager = manager;
        this.helper = helper;
    }
}
