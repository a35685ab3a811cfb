/*
 * Runs the owned-items queries for a BillingHelper off the main thread and reports one
 * BillingResult and Inventory through the given Handler. In-app items are queried first;
 * subscriptions follow only when that query succeeded and the helper found them supported, and
 * both fill the same Inventory. The async flag is cleared before the listener is posted.
 */
package cz.alrenex.androidskeleton.utils.billing;

import android.os.Handler;

import java.util.List;

/**
 * Worker-thread body of the inventory query: reads the owned in-app items (and subscriptions when
 * supported) from the billing service and hands the result to the listener through the handler.
 */
public class InventoryQueryTask implements Runnable {

    public static final String TAG = InventoryQueryTask.class.getName();

    private final BillingHelper helper;

    /**
     * Only logged; the queries return all owned items whatever this list holds.
     */
    private final List<String> skus;

    private final BillingHelper.QueryInventoryFinishedListener listener;

    /**
     * Decides which thread the listener runs on.
     */
    private final Handler handler;

    public InventoryQueryTask(BillingHelper helper, List<String> skus,
                              BillingHelper.QueryInventoryFinishedListener listener, Handler handler) {
        this.helper = helper;
        this.skus = skus;
        this.listener = listener;
        this.handler = handler;
    }

    @Override
    public void run() {
        BillingResult result = new BillingResult(BillingHelper.BILLING_RESPONSE_RESULT_OK, "Inventory refresh successful.");
        // Stays null on any failure, so the listener gets a null inventory whenever the result is
        // not OK.
        Inventory inventory = null;
        try {
            helper.logDebug("Querying owned items for " + skus);
            Inventory owned = new Inventory();
            int response = helper.queryPurchases(owned, BillingHelper.ITEM_TYPE_INAPP);
            // A failed in-app query skips the subscription query, and its code is the one
            // reported.
            if (response == BillingHelper.BILLING_RESPONSE_RESULT_OK && helper.subscriptionsSupported) {
                response = helper.queryPurchases(owned, BillingHelper.ITEM_TYPE_SUBS);
            }
            // Partial results are dropped: if the in-app query returns OK but the subscription
            // query returns -1003, the inventory is null.
            if (response != BillingHelper.BILLING_RESPONSE_RESULT_OK) {
                result = new BillingResult(response, "Error refreshing inventory (querying owned items).");
            } else {
                inventory = owned;
            }
        } catch (android.os.RemoteException e) {
            // Remote and JSON failures become helper codes -1001 and -1002 instead of escaping the
            // worker thread.
            result = new BillingResult(BillingHelper.IABHELPER_REMOTE_EXCEPTION, "Remote exception while refreshing inventory.");
        } catch (org.json.JSONException e) {
            result = new BillingResult(BillingHelper.IABHELPER_BAD_RESPONSE, "Error parsing JSON response while refreshing inventory.");
        }
        // Cleared on every path before posting, so the next operation can start.
        helper.flagEndAsync();
        final BillingResult finalResult = result;
        final Inventory finalInventory = inventory;
        if (!helper.disposed && listener != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onQueryInventoryFinished(finalResult, finalInventory);
                }
            });
        }
    }
}
