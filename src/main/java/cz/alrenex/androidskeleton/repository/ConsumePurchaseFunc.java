/*
 * Second step of BillingManager.consumePurchase: it takes the set-up helper and returns an
 * Observable that consumes the one stored purchase.
 */
package cz.alrenex.androidskeleton.repository;

import java.util.ArrayList;
import java.util.List;

import cz.alrenex.androidskeleton.utils.billing.BillingHelper;
import cz.alrenex.androidskeleton.utils.billing.Purchase;

import rx.Observable;
import rx.functions.Func1;

final class ConsumePurchaseFunc implements Func1 {
    private final BillingManager manager;
    private final Purchase purchase;

    @Override
    public final Object call(Object value) {
        Purchase purchaseToConsume = this.purchase;
        BillingHelper helper = (BillingHelper)value;
        return Observable.create((subscriberLambda -> {
            // On success the listener emits the purchase the helper reports as consumed. Otherwise
            // the result message becomes a Throwable and the stream ends in error.
            BillingHelper.OnConsumeFinishedListener listener = (consumedPurchase, billingResult) -> {
                if(billingResult.isSuccess()) {
                    subscriberLambda.onNext(consumedPurchase);
                } else {
                    subscriberLambda.onError(new Throwable(billingResult.message));
                }

                subscriberLambda.onCompleted();
            };
            helper.checkNotDisposed();
            helper.logDebug("consume");
            // consumeAsync takes a list, so the single purchase is wrapped in a one-element list.
            // It is paired with the single listener while the multi listener is null, the opposite
            // of ConsumeAllFunc.
            List<Purchase> purchases = new ArrayList<>();
            purchases.add(purchaseToConsume);
            helper.consumeAsync(purchases, listener, null);
        }));
    }

    ConsumePurchaseFunc(BillingManager manager, Purchase purchase) {
        this.manager = manager;
        this.purchase = purchase;
    }
}
