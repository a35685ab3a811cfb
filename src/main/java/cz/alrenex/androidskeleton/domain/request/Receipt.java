/*
 * Copies the two strings out of a Purchase when it is built. The original JSON is kept unchanged
 * because the signature covers exactly that text.
 */
package cz.alrenex.androidskeleton.domain.request;

import cz.alrenex.androidskeleton.utils.billing.Purchase;

/**
 * The Play purchase as the backend checks it: the signed purchase data and its signature.
 */
public class Receipt {
    public static final String TAG = Receipt.class.getName();

    String data;
    String signature;

    public Receipt(Purchase purchase) {
        data = purchase.getOriginalJson();
        signature = purchase.getSignature();
    }

    public String getData() {
        return data;
    }

    public String getSignature() {
        return signature;
    }
}
