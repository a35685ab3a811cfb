/*
 * Second step of BillingManager.purchase: it returns an Observable that asks the billing service
 * for a buy intent for one SKU of type inapp and launches it from the given activity. Each handled
 * failure before launch calls helper.flagEndAsync() and then the listener with a failing
 * BillingResult, so the stream errors with that result's message. When the launch succeeds,
 * nothing is emitted here. The listener, request code and item type are left on the helper, and
 * the purchase is emitted only when that stored listener is later called.
 */
package cz.alrenex.androidskeleton.repository;

import android.support.v7.app.AppCompatActivity;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.os.RemoteException;

import cz.alrenex.androidskeleton.utils.billing.BillingHelper;
import cz.alrenex.androidskeleton.utils.billing.BillingResult;

import rx.Observable;
import rx.functions.Func1;

final class PurchaseFlowFunc implements Func1 {
    private final BillingManager manager;
    private final AppCompatActivity activity;
    private final String sku;

    @Override
    public final Object call(Object value) {
        final AppCompatActivity purchaseActivity = this.activity;
        final String skuId = this.sku;
        BillingHelper helper = (BillingHelper)value;
        (new StringBuilder("performBuy() called with: sku = [")).append(skuId).append("]");
        return Observable.create((subscriberLambda -> {
            // A failed result becomes a Throwable carrying the result message, and a successful
            // one emits the Purchase. The listener is either called right here on an early failure
            // or stored on the helper for later.
            BillingHelper.OnPurchaseFinishedListener listener = (billingResult, purchase) -> {
                if (billingResult.isFailure()) {
                    subscriberLambda.onError(new Throwable(billingResult.message));
                } else {
                    subscriberLambda.onNext(purchase);
                }

                subscriberLambda.onCompleted();
            };

            helper.checkNotDisposed();
            helper.logDebug("launchPurchaseFlow");
            helper.logInfo("launchPurchaseFlow");
            if("inapp".equals("subs") && !helper.subscriptionsSupported) {
                BillingResult unavailableResult = new BillingResult(-1009, "Subscriptions are not available.");
                helper.flagEndAsync();
                listener.onPurchaseFinished(unavailableResult, null);
            } else {
                try {
                    (new StringBuilder("Constructing buy intent for ")).append(skuId).append(", item type: ").append("inapp");
                    Bundle buyIntentBundle = helper.service.getBuyIntent(3, helper.context.getPackageName(), skuId, "inapp", "");
                    // The buy-intent bundle carries a response code. Any value other than 0 is
                    // reported to the listener with that same code, and no intent is launched.
                    int responseCode = BillingHelper.getResponseCode(buyIntentBundle);
                    if(responseCode != 0) {
                        (new StringBuilder("Unable to buy item, Error response: ")).append(BillingHelper.getResponseDesc(responseCode));
                        helper.flagEndAsync();
                        BillingResult errorResult = new BillingResult(responseCode, "Unable to buy item");
                        listener.onPurchaseFinished(errorResult, null);
                    } else {
                        PendingIntent pendingIntent = (PendingIntent)buyIntentBundle.getParcelable("BUY_INTENT");
                        (new StringBuilder("Launching buy intent for ")).append(skuId).append(". Request code: 1135");
                        // The same value 1135 is written to helper.requestCode and passed to
                        // startIntentSenderForResult below. The listener stays on the helper until
                        // disposeHelper clears it.
                        helper.requestCode = 1135;
                        helper.purchaseListener = listener;
                        helper.itemType = "inapp";

                        // Opens the store's buy screen. The three zero ints are the fill-in
                        // intent's flags mask, flag values and extra flags, so no flags are
                        // changed.
                        purchaseActivity.startIntentSenderForResult(pendingIntent.getIntentSender(), 1135, new Intent(), Integer.valueOf(0).intValue(), Integer.valueOf(0).intValue(), Integer.valueOf(0).intValue());
                    }
                } catch (IntentSender.SendIntentException e) {
                    e.printStackTrace();
                    helper.flagEndAsync();
                    BillingResult sendFailedResult = new BillingResult(-1004, "Failed to send intent.");
                    listener.onPurchaseFinished(sendFailedResult, null);
                } catch (RemoteException e) {
                    e.printStackTrace();
                    helper.flagEndAsync();
                    BillingResult remoteFailedResult = new BillingResult(-1001, "Remote exception while starting purchase flow");
                    listener.onPurchaseFinished(remoteFailedResult, null);
                }
            }

        }));
    }

    PurchaseFlowFunc(BillingManager manager, AppCompatActivity activity, String sku) {
        this.manager = manager;
        this.activity = activity;
        this.sku = sku;
    }
}
