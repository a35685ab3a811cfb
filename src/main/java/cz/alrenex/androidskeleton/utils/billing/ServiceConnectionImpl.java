/*
 * Finishes billing setup when the service binds: it stores the service interface in the helper,
 * checks in-app support and then subscription support, and calls the setup listener once with the
 * outcome unless the helper was disposed. Setup succeeds only when the service is present and
 * in-app v3 is supported; subscription support is just recorded. A disconnect clears the helper's
 * service, so later remote calls need a new binding.
 */
package cz.alrenex.androidskeleton.utils.billing;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.android.vending.billing.IInAppBillingService;

/**
 * Connection to the billing service: when it is bound, checks that billing v3 is supported and
 * marks the helper as set up; the setup listener gets the outcome.
 */
public class ServiceConnectionImpl implements ServiceConnection {

    public static final String TAG = ServiceConnectionImpl.class.getName();

    private final BillingHelper helper;

    private final BillingHelper.OnSetupFinishedListener listener;

    public ServiceConnectionImpl(BillingHelper helper, BillingHelper.OnSetupFinishedListener listener) {
        this.helper = helper;
        this.listener = listener;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        // A disposed helper gets neither the service nor a listener call.
        if (helper.disposed) {
            return;
        }
        helper.logDebug("Billing service connected.");
        helper.service = IInAppBillingService.Stub.asInterface(binder);
        // asInterface gives null for a null binder, which is reported as billing unavailable (3).
        if (helper.service == null) {
            listener.onSetupFinished(new BillingResult(BillingHelper.BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE,
                    "Billing service unavailable on device."));
            return;
        }
        String packageName = helper.context.getPackageName();
        try {
            helper.logDebug("Checking for in-app billing 3 support.");
            int response = helper.service.isBillingSupported(3, packageName, BillingHelper.ITEM_TYPE_INAPP);
            // Without in-app v3 support, setup fails with the service's code and subscriptions are
            // marked unsupported.
            if (response != BillingHelper.BILLING_RESPONSE_RESULT_OK) {
                helper.subscriptionsSupported = false;
                listener.onSetupFinished(new BillingResult(response, "Error checking for billing v3 support."));
                return;
            }
            response = helper.service.isBillingSupported(3, packageName, BillingHelper.ITEM_TYPE_SUBS);
            // A non-zero reply only turns subscriptions off; setup still succeeds.
            helper.subscriptionsSupported = response == BillingHelper.BILLING_RESPONSE_RESULT_OK;
            helper.setupInProgress = true;
        } catch (RemoteException e) {
            // A remote failure in either check leaves setupInProgress false.
            listener.onSetupFinished(new BillingResult(BillingHelper.IABHELPER_REMOTE_EXCEPTION,
                    "RemoteException while setting up in-app billing."));
            return;
        }
        listener.onSetupFinished(new BillingResult(BillingHelper.BILLING_RESPONSE_RESULT_OK, "Setup successful."));
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        helper.logDebug("Billing service disconnected.");
        // consume and queryPurchases need a new connection before they can run again.
        helper.service = null;
    }
}
