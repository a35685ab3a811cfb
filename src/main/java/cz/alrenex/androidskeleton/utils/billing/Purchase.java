/*
 * Parses the purchase JSON into fields once, at construction, and keeps the raw JSON and the
 * signature unchanged for verification.
 */
package cz.alrenex.androidskeleton.utils.billing;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One owned in-app item as the billing service reports it: the purchase data (JSON) and the
 * signature the store made over it.
 */
public class Purchase {

    public static final String TAG = Purchase.class.getName();

    /**
     * itemType is not read from the JSON; the caller supplies it, and consume only accepts
     * "inapp".
     */
    final String itemType;
    final String orderId;
    final String packageName;
    final String sku;
    final long purchaseTime;
    final int purchaseState;
    final String developerPayload;
    final String token;
    /**
     * Kept verbatim, because the signature covers this exact string.
     */
    final String originalJson;
    final String signature;

    public Purchase(String itemType, String jsonPurchaseInfo, String signature) throws JSONException {
        this.itemType = itemType;
        this.originalJson = jsonPurchaseInfo;
        // Only malformed JSON throws; missing fields get the opt defaults, an empty string or 0.
        JSONObject o = new JSONObject(originalJson);
        orderId = o.optString("orderId");
        packageName = o.optString("packageName");
        sku = o.optString("productId");
        purchaseTime = o.optLong("purchaseTime");
        purchaseState = o.optInt("purchaseState");
        developerPayload = o.optString("developerPayload");
        // Prefers "token" and falls back to "purchaseToken", so either key name in the data yields
        // the token.
        token = o.optString("token", o.optString("purchaseToken"));
        this.signature = signature;
    }

    public String getItemType() {
        return itemType;
    }

    public String getSku() {
        return sku;
    }

    public String getToken() {
        return token;
    }

    public String getOriginalJson() {
        return originalJson;
    }

    public String getSignature() {
        return signature;
    }

    @Override
    public String toString() {
        return "PurchaseInfo(type:" + itemType + "):" + originalJson;
    }
}
