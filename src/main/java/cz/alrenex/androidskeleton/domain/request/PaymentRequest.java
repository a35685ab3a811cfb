/*
 * Request body for posting a purchase, pairing the platform name with a Receipt built from a
 * billing Purchase.
 */
package cz.alrenex.androidskeleton.domain.request;

import cz.alrenex.androidskeleton.utils.billing.Purchase;

public class PaymentRequest {
    public static final String TAG = PaymentRequest.class.getName();

    String platform;
    Receipt receipt;

    public PaymentRequest(Purchase purchase) {
        // Every constructed request starts with this fixed platform value; setPlatform can
        // overwrite it afterwards.
        platform = "android";
        receipt = new Receipt(purchase);
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public Receipt getReceipt() {
        return receipt;
    }

    public void setReceipt(Receipt receipt) {
        this.receipt = receipt;
    }
}
