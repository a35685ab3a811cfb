/*
 * Second step of BillingManager.consumeAll: it receives the set-up helper and returns an
 * Observable that asks the helper to consume the stored purchases asynchronously. Only the
 * multi-consume listener is passed, and the single-item slot is null. Whatever that listener
 * reports is emitted once and then the stream completes, so this stream has no error branch of its
 * own.
 */
package cz.alrenex.androidskeleton.repository;

import rx.Observable;
import rx.functions.Func1;

import java.util.List;

import cz.alrenex.androidskeleton.utils.billing.BillingHelper;

final class ConsumeAllFunc implements Func1 {
    private final BillingManager manager;
    private final List purchases;

    @Override
    public final Object call(Object value) {
        List purchaseList = this.purchases;
        BillingHelper helper = (BillingHelper)value;
        return Observable.create((subscriberLambda -> {
            BillingHelper.OnConsumeMultiFinishedListener listener = (consumed) -> {
                        subscriberLambda.onNext(consumed);
                        subscriberLambda.onCompleted();
                    };
            helper.checkNotDisposed();
            helper.logDebug("consume");
            helper.consumeAsync(purchaseList, null, listener);
        }));
    }

    ConsumeAllFunc(BillingManager manager, List purchases) {
        this.manager = manager;
        this.purchases = purchases;
    }
}
