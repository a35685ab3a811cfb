/*
 * Holds the three fields returned after a payment is recorded; toString prints all of them.
 * Because id is an int, a missing id reads as 0, while missing strings stay null.
 */
package cz.alrenex.androidskeleton.domain.response;

/**
 * Body of POST api/v1/payments: the payment the backend recorded.
 */
public class PaymentResponse {
    public static final String TAG = PaymentResponse.class.getName();

    int id;
    String orderId;
    String productId;

    public int getId() {
        return id;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getProductId() {
        return productId;
    }

    @Override
    public String toString() {
        return "PaymentResponse{" +
                "id=" + id +
                ", orderId='" + orderId + '\'' +
                ", productId='" + productId + '\'' +
                '}';
    }
}
