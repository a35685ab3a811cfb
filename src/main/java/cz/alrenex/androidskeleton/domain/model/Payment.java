/*
 * Carries one recorded payment between screens as a Parcelable. writeToParcel and CREATOR leave
 * the field-by-field work to PaymentParcelablePlease, which reads in the order it writes, so a
 * Payment read back has every field of the one written. No setters exist, so the fields are filled
 * only by the JSON or parcel reader. getSku maps a product type number to its SKU string.
 */
package cz.alrenex.androidskeleton.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A purchase the REST backend has recorded for the user (api/v1/payments). productId is one of
 * the in-app SKUs of getSku: 0 removes the ads, 1-3 add 5, 10 or 20 cards.
 */
public class Payment implements Parcelable {

    public static final String TAG = Payment.class.getName();

    /**
     * Order matters, because the position in this array is the type that getSku takes.
     */
    private static final String[] SKUS = {"remove_ads", "plus_5_cards", "plus_10_cards", "plus_20_cards"};

    int id;
    String orderId;
    String productId;
    String platform;
    String purchaseDate;
    int quantity;
    int userId;
    String createdAt;

    public Payment() {
    }

    /**
     * There is no bounds check, so a type outside 0 to 3 throws ArrayIndexOutOfBoundsException.
     * For example, getSku(2) returns the third entry.
     */
    public static String getSku(int type) {
        return SKUS[type];
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        PaymentParcelablePlease.writeToParcel(this, dest, flags);
    }

    public static final Creator<Payment> CREATOR = new Creator<Payment>() {
        public Payment createFromParcel(Parcel source) {
            // The empty constructor gives an instance whose fields readFromParcel then fills.
            Payment target = new Payment();
            PaymentParcelablePlease.readFromParcel(target, source);
            return target;
        }

        public Payment[] newArray(int size) {
            return new Payment[size];
        }
    };

    @Override
    public String toString() {
        return "Payment{" +
                "id=" + id +
                ", orderId='" + orderId + '\'' +
                ", productId='" + productId + '\'' +
                '}';
    }

    public int getId() {
        return id;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getProductId() {
        return productId;
    }

    public String getPlatform() {
        return platform;
    }

    public String getPurchaseDate() {
        return purchaseDate;
    }

    public int getQuantity() {
        return quantity;
    }

    public int getUserId() {
        return userId;
    }

    public String getCreatedAt() {
        return createdAt;
    }
}
