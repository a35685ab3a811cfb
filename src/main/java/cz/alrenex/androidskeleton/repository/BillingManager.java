/*
 * Drives the in-app billing helper through rx Observables. Each public operation first runs
 * setupHelper, which binds the billing service, and then flatMaps the ready helper into a one-shot
 * function object: an inventory query, a purchase flow, a single consume or a multi consume. That
 * function calls the helper and reports its listener's result. The helper carries the shared state
 * (context, service connection, service, listener and flags), and this class reads and writes
 * those fields directly. A caller creates the helper with createBillingHelper, runs operations on
 * it, and finally releases it with disposeHelper.
 */
package cz.alrenex.androidskeleton.repository;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import cz.alrenex.androidskeleton.App;
import cz.alrenex.androidskeleton.utils.billing.BillingHelper;
import cz.alrenex.androidskeleton.utils.billing.BillingResult;
import cz.alrenex.androidskeleton.utils.billing.Inventory;
import cz.alrenex.androidskeleton.utils.billing.Purchase;
import cz.alrenex.androidskeleton.utils.billing.ServiceConnectionImpl;

import rx.Observable;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class BillingManager implements BillingService {

    public static final String TAG = BillingManager.class.getName();

    @Inject @Named("public_key_purchase") String publicKey;

    public BillingManager() {
        // Field injection happens in the constructor, so publicKey is already set before
        // createBillingHelper can hand it to a new helper.
        App.getAppComponent().inject(this);
    }


    @Override
    public final Observable<Inventory> queryInventory(BillingHelper helper, List<String> skuList) {
        // Setup runs again on every call. When the helper already has setup in progress, the
        // IllegalStateException from setupHelper is turned back into the helper, so repeated
        // queries on one helper go straight on to the query.
        return setupHelper(helper).flatMap(new InventoryQueryFunc(this, helper, skuList));
    }

    @Override
    public final Observable<Purchase> purchase(BillingHelper helper, android.support.v7.app.AppCompatActivity activity, String sku) {
        // The activity is needed because the purchase flow opens the store's buy screen with
        // startIntentSenderForResult on it.
        return setupHelper(helper).flatMap(new PurchaseFlowFunc(this, activity, sku));
    }

    @Override
    public final <T extends Application> BillingHelper createBillingHelper(T application) {
        BillingHelper billingHelper = new BillingHelper(application, publicKey);
        billingHelper.checkNotDisposed();
        // Every helper made here has debug logging switched on.
        billingHelper.debugLog = true;
        return billingHelper;
    }

    @Override
    public final Observable<Purchase> consumePurchase(BillingHelper helper, Purchase purchase) {
        return setupHelper(helper).flatMap(new ConsumePurchaseFunc(this, purchase));
    }

    @Override
    public final Observable<List<Purchase>> consumeAll(BillingHelper helper, List<Purchase> all) {
        // Emits a single list, whatever the helper's multi-consume listener reports; this path has
        // no error branch.
        return setupHelper(helper).flatMap(new ConsumeAllFunc(this, all));
    }

    /**
     * Unbinds the billing service and releases the references held by the helper.
     */
    @Override
    public final void disposeHelper(BillingHelper helper) {
        if (helper != null) {
            // The service is unbound only while setupInProgress is true, and that flag is cleared
            // first. A helper whose flag is not raised is just marked disposed and stripped of its
            // references.
            if (helper.setupInProgress) {
                helper.setupInProgress = false;
                if (helper.serviceConnection != null && helper.context != null) {
                    helper.context.unbindService(helper.serviceConnection);
                }
            }
            helper.disposed = true;
            helper.context = null;
            helper.serviceConnection = null;
            helper.service = null;
            // With the purchase listener nulled, a purchase still open on the store screen can no
            // longer report back through the listener that PurchaseFlowFunc stored.
            helper.purchaseListener = null;
        }
    }

    private Observable<BillingHelper> setupHelper(BillingHelper helper) {
        Observable<BillingHelper> helperSetupObs = Observable.create(subscriber -> {
            // One listener serves both outcomes. Success emits the helper for the flatMap that
            // follows. Failure turns the BillingResult text into a plain Exception, which the
            // recovery step passes on because it is not an IllegalStateException.
            BillingHelper.OnSetupFinishedListener listener = billingResult -> {
                if (billingResult.isSuccess()) {
                    subscriber.onNext(helper);
                } else {
                    subscriber.onError(new Exception(billingResult.toString()));
                }
                subscriber.onCompleted();
            };

            helper.checkNotDisposed();
            // The exception is thrown inside the subscribe function, so RxJava delivers it to the
            // subscriber as onError instead of throwing it at the caller.
            if (helper.setupInProgress) throw new IllegalStateException("IAB helper is already set up.");
            helper.serviceConnection = new ServiceConnectionImpl(helper, listener);
            Intent serviceIntent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
            serviceIntent.setPackage("com.android.vending");
            // Binding is tried only if the package manager finds a service for this intent in the
            // store package. Otherwise the listener is called at once with a failure result, so
            // the Observable errors instead of waiting on a bind.
            List<ResolveInfo> resolveInfos = helper.context.getPackageManager().queryIntentServices(serviceIntent, 0);
            if (resolveInfos != null && !resolveInfos.isEmpty()) {
                helper.context.bindService(serviceIntent, helper.serviceConnection, 1);
            } else {
                listener.onSetupFinished(new BillingResult(3, "Billing service unavailable on device."));
            }
        });

        // a helper that is already set up fails with IllegalStateException and is emitted as it is
        return helperSetupObs.onErrorResumeNext(new RecoverSetupFunc(this, helper));
    }

}
