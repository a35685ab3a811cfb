/*
 * Second step of BillingManager.queryInventory: it returns an Observable that runs the query for
 * the stored SKU list through InventoryQueryTask on a new Thread and collects the outcome in one
 * listener. A failed BillingResult ends the stream with an Exception carrying its message.
 * Otherwise the Inventory is emitted and the stream completes.
 */
package cz.alrenex.androidskeleton.repository;

import android.os.Handler;

import cz.alrenex.androidskeleton.utils.billing.BillingHelper;
import cz.alrenex.androidskeleton.utils.billing.InventoryQueryTask;

import rx.Observable;
import rx.functions.Func1;

import java.util.List;

final class InventoryQueryFunc implements Func1 {
    private final BillingManager manager;
    private final BillingHelper helper;
    private final List skus;

    @Override
    public final Object call(Object value) {
        // The stored helper is used instead of the incoming value; setupHelper emits that same
        // helper, so both refer to one object.
        BillingHelper billingHelper = this.helper;
        List skuList = this.skus;
        return Observable.create((subscriberLambda -> {
            BillingHelper.QueryInventoryFinishedListener listener = (billingResult, inventory) -> {
                if(billingResult.isFailure()) {
                    subscriberLambda.onError(new Exception(billingResult.message));
                } else {
                    subscriberLambda.onNext(inventory);
                }

                subscriberLambda.onCompleted();
            };
            // new Handler() binds to the Looper of the subscribing thread, so subscribing from a
            // thread without a Looper throws before the query thread starts.
            Handler handler = new Handler();
            billingHelper.checkNotDisposed();
            billingHelper.logDebug("queryInventory");
            billingHelper.logInfo("refresh inventory");
            (new Thread(new InventoryQueryTask(billingHelper, skuList, listener, handler))).start();
        }));
    }

    InventoryQueryFunc(BillingManager manager, BillingHelper helper, List skus) {
        this.manager = manager;
        this.helper = helper;
        this.skus = skus;
    }
}
