// Stand-in for the Google Play in-app billing service itself (com.android.vending, which no
// registry serves): a local binder that answers "unpaid". Billing is supported, nothing is owned,
// and a purchase flow never completes (the buy intent goes to nothing that answers). Only a test's
// own call to setPurchase puts an owned item in it; consuming removes it. No purchase is signed
// here: the signature is whatever the test hands in.
package com.android.vending.billing;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class InAppBillingServiceStandIn extends IInAppBillingService.Stub {
    private static final int RESULT_OK = 0;
    private static final int RESULT_ITEM_NOT_OWNED = 8;

    private final Context context;
    /** Owned items by purchase token: {item type, sku, purchase data, signature}. */
    private final Map<String, String[]> owned = new LinkedHashMap<>();

    public InAppBillingServiceStandIn(Context context) {
        this.context = context;
    }

    /** For tests only: records an owned item (purchase JSON as Play sends it, with its purchaseToken). */
    public synchronized void setPurchase(String type, String sku, String purchaseToken, String purchaseData,
                                         String signature) {
        owned.put(purchaseToken, new String[] {type, sku, purchaseData, signature});
    }

    @Override
    public int isBillingSupported(int apiVersion, String packageName, String type) {
        // Always answers OK for any API version, package and type, unlike the Play service, which
        // can report billing unavailable or an unsupported version.
        return RESULT_OK;
    }

    @Override
    public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload) {
        Intent flow = new Intent("com.android.vending.billing.PURCHASE").setPackage("com.android.vending")
                .putExtra("sku", sku).putExtra("type", type);
        Bundle bundle = new Bundle();
        bundle.putInt("RESPONSE_CODE", RESULT_OK);
        bundle.putParcelable("BUY_INTENT", PendingIntent.getActivity(context, 0, flow, PendingIntent.FLAG_IMMUTABLE));
        return bundle;
    }

    @Override
    public synchronized Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) {
        ArrayList<String> skus = new ArrayList<>();
        ArrayList<String> data = new ArrayList<>();
        ArrayList<String> signatures = new ArrayList<>();
        for (String[] item : owned.values()) {
            if (item[0].equals(type)) {
                skus.add(item[1]);
                data.add(item[2]);
                signatures.add(item[3]);
            }
        }
        Bundle bundle = new Bundle();
        bundle.putInt("RESPONSE_CODE", RESULT_OK);
        bundle.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", skus);
        bundle.putStringArrayList("INAPP_PURCHASE_DATA_LIST", data);
        bundle.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", signatures);
        return bundle;
    }

    @Override
    public synchronized int consumePurchase(int apiVersion, String packageName, String purchaseToken) {
        return owned.remove(purchaseToken) != null ? RESULT_OK : RESULT_ITEM_NOT_OWNED;
    }
}
