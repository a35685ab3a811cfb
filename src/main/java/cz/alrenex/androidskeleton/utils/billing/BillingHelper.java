/*
 * Holds the state of one binding to the in-app billing service and turns its raw replies into
 * BillingResult and Purchase objects. A purchase flow's activity result comes in through
 * handleActivityResult, which checks the request code, parses the purchase and verifies its
 * signature before it calls purchaseListener. consumeAsync and InventoryQueryTask run consume and
 * queryPurchases on worker threads and post their listeners to the main thread.
 * ServiceConnectionImpl sets service once the binding is up, so every remote call here needs that
 * connection first. disposed stops further use through checkNotDisposed and silences pending
 * listeners, and flagEndAsync clears asyncInProgress when an operation ends.
 */
package cz.alrenex.androidskeleton.utils.billing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.android.vending.billing.IInAppBillingService;

import org.json.JSONException;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.List;

/**
 * State of one connection to the Play Store in-app billing service (version 3) and the steps that
 * need it: purchase results, consumption and the owned-items query. BillingManager binds the
 * service (ServiceConnectionImpl) and runs the purchase flow; every purchase the store reports
 * must carry a signature that verifies with the app's public key, or it is refused.
 */
public class BillingHelper {

    public static final String TAG = BillingHelper.class.getName();

    /**
     * Response codes of the billing service; code 2 has no constant, but getResponseDesc still
     * names it.
     */
    public static final int BILLING_RESPONSE_RESULT_OK = 0;
    public static final int BILLING_RESPONSE_RESULT_USER_CANCELED = 1;
    public static final int BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE = 3;
    public static final int BILLING_RESPONSE_RESULT_ITEM_UNAVAILABLE = 4;
    public static final int BILLING_RESPONSE_RESULT_DEVELOPER_ERROR = 5;
    public static final int BILLING_RESPONSE_RESULT_ERROR = 6;
    public static final int BILLING_RESPONSE_RESULT_ITEM_ALREADY_OWNED = 7;
    public static final int BILLING_RESPONSE_RESULT_ITEM_NOT_OWNED = 8;

    /**
     * The helper's own codes all sit at or below IABHELPER_ERROR_BASE, so they never clash with
     * service codes; getResponseDesc finds their text by the distance from the base.
     */
    public static final int IABHELPER_ERROR_BASE = -1000;
    public static final int IABHELPER_REMOTE_EXCEPTION = -1001;
    public static final int IABHELPER_BAD_RESPONSE = -1002;
    public static final int IABHELPER_VERIFICATION_FAILED = -1003;
    public static final int IABHELPER_SEND_INTENT_FAILED = -1004;
    public static final int IABHELPER_USER_CANCELLED = -1005;
    public static final int IABHELPER_UNKNOWN_PURCHASE_RESPONSE = -1006;
    public static final int IABHELPER_MISSING_TOKEN = -1007;
    public static final int IABHELPER_UNKNOWN_ERROR = -1008;
    public static final int IABHELPER_SUBSCRIPTIONS_NOT_AVAILABLE = -1009;
    public static final int IABHELPER_INVALID_CONSUMPTION = -1010;

    /**
     * Keys of the Bundle and Intent extras that the service replies with.
     */
    public static final String RESPONSE_CODE = "RESPONSE_CODE";
    public static final String RESPONSE_INAPP_PURCHASE_DATA = "INAPP_PURCHASE_DATA";
    public static final String RESPONSE_INAPP_SIGNATURE = "INAPP_DATA_SIGNATURE";
    public static final String RESPONSE_INAPP_ITEM_LIST = "INAPP_PURCHASE_ITEM_LIST";
    public static final String RESPONSE_INAPP_PURCHASE_DATA_LIST = "INAPP_PURCHASE_DATA_LIST";
    public static final String RESPONSE_INAPP_SIGNATURE_LIST = "INAPP_DATA_SIGNATURE_LIST";
    /**
     * A non-empty value makes queryPurchases ask getPurchases again with it for the next page of
     * owned items.
     */
    public static final String INAPP_CONTINUATION_TOKEN = "INAPP_CONTINUATION_TOKEN";

    /**
     * Item types passed to the service; consume only accepts ITEM_TYPE_INAPP.
     */
    public static final String ITEM_TYPE_INAPP = "inapp";
    public static final String ITEM_TYPE_SUBS = "subs";

    /**
     * Gates logDebug and logInfo; logError writes whatever this is set to.
     */
    public boolean debugLog = false;

    /**
     * True once the service is bound and billing v3 is supported (BillingManager reads it as
     * "already set up").
     */
    public boolean setupInProgress = false;

    /**
     * Once true, checkNotDisposed throws and the worker threads drop their listener calls.
     */
    public boolean disposed = false;

    /**
     * Set by ServiceConnectionImpl from the subscription support check; InventoryQueryTask queries
     * subscriptions only when it is true.
     */
    public boolean subscriptionsSupported = false;

    /**
     * Set by consumeAsync before its thread starts and cleared by flagEndAsync.
     */
    boolean asyncInProgress = false;

    /**
     * Its package name goes into every service call.
     */
    public Context context;

    /**
     * Null until ServiceConnectionImpl binds and again after a disconnect; consume and
     * queryPurchases need it to be non-null.
     */
    public IInAppBillingService service;

    public ServiceConnection serviceConnection;

    /** Request code of the running purchase flow; its activity result is matched against it. */
    public int requestCode;

    /** Item type of the running purchase flow. */
    public String itemType;

    /**
     * When set, handleActivityResult calls it once per matching result; the purchase it gets is
     * null except on success and on failed signature verification.
     */
    public OnPurchaseFinishedListener purchaseListener;

    /**
     * Base64 of the X.509-encoded RSA public key that verifyPurchase checks signatures with.
     */
    final String signatureBase64;

    public interface OnSetupFinishedListener {
        void onSetupFinished(BillingResult result);
    }

    public interface OnPurchaseFinishedListener {
        void onPurchaseFinished(BillingResult result, Purchase purchase);
    }

    /**
     * The inventory is null whenever the result is not OK.
     */
    public interface QueryInventoryFinishedListener {
        void onQueryInventoryFinished(BillingResult result, Inventory inventory);
    }

    /**
     * consumeAsync reports only the first purchase of its list, with that purchase's result.
     */
    public interface OnConsumeFinishedListener {
        void onConsumeFinished(Purchase purchase, BillingResult result);
    }

    public interface OnConsumeMultiFinishedListener {
        /**
         * Called with the purchases that were consumed.
         */
        void onConsumeMultiFinished(List<Purchase> consumed);
    }

    public BillingHelper(Context ctx, String base64PublicKey) {
        // Keeping the application context rather than ctx itself means the helper never holds on
        // to an Activity passed in.
        context = ctx.getApplicationContext();
        signatureBase64 = base64PublicKey;
        logDebug("Billing helper created.");
    }

    /**
     * handleActivityResult and consume call it before touching the service.
     */
    public void checkNotDisposed() {
        if (disposed) {
            throw new IllegalStateException("IabHelper was disposed of, so it cannot be used.");
        }
    }

    /**
     * Passes the result of the purchase flow's activity to the purchase listener; returns whether
     * the result belonged to the purchase flow.
     */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        // A result for another request code is left to the caller before the disposal check, so
        // unrelated results never throw here.
        if (requestCode != this.requestCode) {
            return false;
        }
        checkNotDisposed();
        // The flow is over whatever the outcome, so the async flag is cleared before any listener
        // runs.
        flagEndAsync();
        // Read once, so every branch reports to the same listener.
        OnPurchaseFinishedListener listener = purchaseListener;
        if (data == null) {
            logError("Null data in IAB activity result.");
            if (listener != null) {
                listener.onPurchaseFinished(new BillingResult(IABHELPER_BAD_RESPONSE, "Null data in IAB result"), null);
            }
            return true;
        }
        // Missing extras count as response 0, so RESULT_OK without a response code is taken as
        // success.
        int responseCode = getResponseCodeFromIntent(data);
        String purchaseData = data.getStringExtra(RESPONSE_INAPP_PURCHASE_DATA);
        String dataSignature = data.getStringExtra(RESPONSE_INAPP_SIGNATURE);
        // Success needs both RESULT_OK and a service response of 0; RESULT_OK with response 7
        // (item already owned) goes to the second branch and reports 7.
        if (resultCode == Activity.RESULT_OK && responseCode == BILLING_RESPONSE_RESULT_OK) {
            if (purchaseData == null || dataSignature == null) {
                logError("BUG: either purchaseData or dataSignature is null.");
                if (listener != null) {
                    listener.onPurchaseFinished(new BillingResult(IABHELPER_UNKNOWN_ERROR, "IAB returned null purchaseData or dataSignature"), null);
                }
                return true;
            }
            Purchase purchase;
            try {
                // itemType is the type stored when the purchase flow started.
                purchase = new Purchase(itemType, purchaseData, dataSignature);
            } catch (JSONException e) {
                logError("Failed to parse purchase data.");
                if (listener != null) {
                    listener.onPurchaseFinished(new BillingResult(IABHELPER_BAD_RESPONSE, "Failed to parse purchase data."), null);
                }
                return true;
            }
            // The signature is checked over the raw JSON string, so the data must reach here
            // unchanged.
            if (!verifyPurchase(purchaseData, dataSignature)) {
                logError("Purchase signature verification FAILED for sku " + purchase.getSku());
                if (listener != null) {
                    // The parsed purchase is still passed, so the listener sees which SKU failed.
                    listener.onPurchaseFinished(new BillingResult(IABHELPER_VERIFICATION_FAILED,
                            "Signature verification failed for sku " + purchase.getSku()), purchase);
                }
                return true;
            }
            if (listener != null) {
                listener.onPurchaseFinished(new BillingResult(BILLING_RESPONSE_RESULT_OK, "Success"), purchase);
            }
        } else if (resultCode == Activity.RESULT_OK) {
            // The service refused the purchase; its own response code is passed on.
            if (listener != null) {
                listener.onPurchaseFinished(new BillingResult(responseCode, "Problem purchashing item."), null);
            }
        } else if (resultCode == Activity.RESULT_CANCELED) {
            // The user backed out of the purchase screen; this is reported as the helper's -1005.
            if (listener != null) {
                listener.onPurchaseFinished(new BillingResult(IABHELPER_USER_CANCELLED, "User canceled."), null);
            }
        } else {
            // Any other result code is logged with the service response and reported as -1006.
            logError("Purchase failed. Result code: " + resultCode + ". Response: " + getResponseDesc(responseCode));
            if (listener != null) {
                listener.onPurchaseFinished(new BillingResult(IABHELPER_UNKNOWN_PURCHASE_RESPONSE, "Unknown purchase response."), null);
            }
        }
        // Every path after the request-code match returns true, because the result was handled
        // here.
        return true;
    }

    /**
     * Consumes the purchases on a worker thread; the listeners are called on the main thread.
     */
    public void consumeAsync(final List<Purchase> purchases, final OnConsumeFinishedListener singleListener,
                             final OnConsumeMultiFinishedListener multiListener) {
        // Bound to the main looper, so the listeners run on the UI thread while consumption runs
        // off it.
        final Handler handler = new Handler(Looper.getMainLooper());
        // Set before the thread starts, because each consume blocks on a remote call.
        asyncInProgress = true;
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<BillingResult> results = new ArrayList<>();
                final List<Purchase> consumed = new ArrayList<>();
                // Purchases are consumed one at a time in list order, and a failure does not stop
                // the rest, so results line up with purchases by index.
                for (Purchase purchase : purchases) {
                    BillingResult result = consume(purchase);
                    results.add(result);
                    if (result.isSuccess()) {
                        consumed.add(purchase);
                    }
                }
                // Cleared before the listeners are posted, so a listener can start another
                // operation.
                flagEndAsync();
                // disposed is read on the worker thread once consumption is done; a helper
                // disposed after that still gets the posted call.
                if (!disposed && singleListener != null) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            singleListener.onConsumeFinished(purchases.get(0), results.get(0));
                        }
                    });
                }
                if (!disposed && multiListener != null) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Gets only the purchases whose consume succeeded; the failed ones are
                            // left out, and so are all results.
                            multiListener.onConsumeMultiFinished(consumed);
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * Blocks on a remote call; every outcome, including a remote failure, comes back as a
     * BillingResult, and only disposal makes it throw.
     */
    BillingResult consume(Purchase purchase) {
        checkNotDisposed();
        // Subscriptions cannot be consumed, so only the "inapp" type goes on.
        if (!ITEM_TYPE_INAPP.equals(purchase.getItemType())) {
            return new BillingResult(IABHELPER_INVALID_CONSUMPTION, "Items of type '" + purchase.getItemType() + "' can't be consumed.");
        }
        String token = purchase.getToken();
        // An absent token reaches here empty, because Purchase reads it with optString.
        if (TextUtils.isEmpty(token)) {
            logError("Can't consume " + purchase.getSku() + ". No token.");
            return new BillingResult(IABHELPER_MISSING_TOKEN, "PurchaseInfo is missing token for sku: " + purchase.getSku());
        }
        try {
            logDebug("Consuming sku: " + purchase.getSku() + ", token: " + token);
            // 3 is the billing API version; the token alone names the purchase to consume.
            int response = service.consumePurchase(3, context.getPackageName(), token);
            if (response == BILLING_RESPONSE_RESULT_OK) {
                return new BillingResult(BILLING_RESPONSE_RESULT_OK, "Successful consume of sku " + purchase.getSku());
            }
            logDebug("Error consuming consuming sku " + purchase.getSku() + ". " + getResponseDesc(response));
            // Other service codes, such as 8 (item not owned), are passed through as the result's
            // response.
            return new BillingResult(response, "Error consuming sku " + purchase.getSku());
        } catch (RemoteException e) {
            return new BillingResult(IABHELPER_REMOTE_EXCEPTION, "Remote exception while consuming. PurchaseInfo: " + purchase);
        }
    }

    /**
     * Adds the owned items of the type to the inventory. Returns 0, or the error code of the query.
     */
    int queryPurchases(Inventory inventory, String type) throws JSONException, RemoteException {
        logDebug("Querying owned items, item type: " + type);
        // A bad signature does not abort the query; the other items are still added, and the
        // failure is reported at the end.
        boolean verificationFailed = false;
        String continueToken = null;
        // Pages through the owned items until a reply carries no continuation token or an empty
        // one.
        do {
            Bundle ownedItems = service.getPurchases(3, context.getPackageName(), type, continueToken);
            // A reply without RESPONSE_CODE counts as 0.
            int response = getResponseCode(ownedItems);
            logDebug("Owned items response: " + response);
            if (response != BILLING_RESPONSE_RESULT_OK) {
                logDebug("getPurchases() failed: " + getResponseDesc(response));
                // Returns the service code at once; items added from earlier pages stay in the
                // inventory.
                return response;
            }
            // All three lists must be present, or the whole query fails with -1002.
            if (!ownedItems.containsKey(RESPONSE_INAPP_ITEM_LIST)
                    || !ownedItems.containsKey(RESPONSE_INAPP_PURCHASE_DATA_LIST)
                    || !ownedItems.containsKey(RESPONSE_INAPP_SIGNATURE_LIST)) {
                logError("Bundle returned from getPurchases() doesn't contain required fields.");
                return IABHELPER_BAD_RESPONSE;
            }
            ArrayList<String> purchaseDataList = ownedItems.getStringArrayList(RESPONSE_INAPP_PURCHASE_DATA_LIST);
            ArrayList<String> signatureList = ownedItems.getStringArrayList(RESPONSE_INAPP_SIGNATURE_LIST);
            // The data and signature lists are matched by index; the item list is only checked for
            // presence.
            for (int i = 0; i < purchaseDataList.size(); ++i) {
                String purchaseData = purchaseDataList.get(i);
                String signature = signatureList.get(i);
                if (verifyPurchase(purchaseData, signature)) {
                    // Malformed purchase JSON throws JSONException, which ends the query and
                    // reaches the caller.
                    inventory.addPurchase(new Purchase(type, purchaseData, signature));
                } else {
                    logError("Purchase signature verification **FAILED**. Not adding item.");
                    verificationFailed = true;
                }
            }
            continueToken = ownedItems.getString(INAPP_CONTINUATION_TOKEN);
        } while (!TextUtils.isEmpty(continueToken));
        // For example, with two items where one fails verification, the good one is in the
        // inventory and -1003 is returned.
        return verificationFailed ? IABHELPER_VERIFICATION_FAILED : BILLING_RESPONSE_RESULT_OK;
    }

    /**
     * Whether the purchase data was signed with the private key of the app's public key. Without a
     * public key no purchase verifies.
     */
    boolean verifyPurchase(String signedData, String signature) {
        // A missing piece fails before any key parsing.
        if (TextUtils.isEmpty(signedData) || TextUtils.isEmpty(signatureBase64) || TextUtils.isEmpty(signature)) {
            logError("Purchase verification failed: missing data.");
            return false;
        }
        try {
            // The key is decoded and parsed again on every call; a malformed key ends in the catch
            // and returns false.
            byte[] decodedKey = Base64.decode(signatureBase64, Base64.DEFAULT);
            PublicKey key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(decodedKey));
            // SHA1withRSA runs over the UTF-8 bytes of the exact JSON string the store signed.
            Signature sig = Signature.getInstance("SHA1withRSA");
            sig.initVerify(key);
            sig.update(signedData.getBytes("UTF-8"));
            return sig.verify(Base64.decode(signature, Base64.DEFAULT));
        } catch (Exception e) {
            logError("Purchase verification failed: " + e);
            return false;
        }
    }

    /**
     * Called when an operation ends: by handleActivityResult and by the consume and inventory
     * worker threads.
     */
    public void flagEndAsync() {
        logDebug("Ending async operation");
        asyncInProgress = false;
    }

    /**
     * A missing code means OK and a Long is narrowed to int; any other type throws
     * RuntimeException.
     */
    public static int getResponseCode(Bundle bundle) {
        Object o = bundle.get(RESPONSE_CODE);
        if (o == null) {
            return BILLING_RESPONSE_RESULT_OK;
        } else if (o instanceof Integer) {
            return (Integer) o;
        } else if (o instanceof Long) {
            return (int) ((Long) o).longValue();
        }
        throw new RuntimeException("Unexpected type for bundle response code: " + o.getClass().getName());
    }

    static int getResponseCodeFromIntent(Intent intent) {
        // An intent with no extras at all is also read as OK.
        Bundle extras = intent.getExtras();
        return extras == null ? BILLING_RESPONSE_RESULT_OK : getResponseCode(extras);
    }

    public static String getResponseDesc(int code) {
        // Index i holds the text for service code i, so 3 gives "3:Billing Unavailable".
        String[] messages = ("0:OK/1:User Canceled/2:Unknown/3:Billing Unavailable/4:Item unavailable/"
                + "5:Developer Error/6:Error/7:Item Already Owned/8:Item not owned").split("/");
        // Index i holds the text for helper code -1000 - i.
        String[] helperMessages = ("0:OK/-1001:Remote exception during initialization/-1002:Bad response received/"
                + "-1003:Purchase signature verification failed/-1004:Send intent failed/-1005:User cancelled/"
                + "-1006:Unknown purchase response/-1007:Missing token/-1008:Unknown error/"
                + "-1009:Subscriptions not available/-1010:Invalid consumption attempt").split("/");
        // Helper codes are looked up by their distance from the base, so -1007 gives index 7,
        // "-1007:Missing token"; a code below -1010 falls outside the table and gets a generic
        // text.
        if (code <= IABHELPER_ERROR_BASE) {
            int index = IABHELPER_ERROR_BASE - code;
            if (index >= 0 && index < helperMessages.length) {
                return helperMessages[index];
            }
            return String.valueOf(code) + ":Unknown IAB Helper Error";
        } else if (code < 0 || code >= messages.length) {
            return String.valueOf(code) + ":Unknown";
        }
        return messages[code];
    }

    public void logDebug(String msg) {
        if (debugLog) {
            Log.d(TAG, msg);
        }
    }

    public void logInfo(String msg) {
        if (debugLog) {
            Log.i(TAG, msg);
        }
    }

    /**
     * Errors are logged whatever debugLog is set to.
     */
    void logError(String msg) {
        Log.e(TAG, "In-app billing error: " + msg);
    }
}
