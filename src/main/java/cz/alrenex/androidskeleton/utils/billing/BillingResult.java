/*
 * Pairs a billing response code with a readable message whose text always includes that code's
 * description from getResponseDesc.
 */
package cz.alrenex.androidskeleton.utils.billing;

/**
 * Outcome of a billing operation: the response code of the billing service (0 is success, negative
 * codes are the helper's own) and a message that names the response.
 */
public class BillingResult {

    public static final String TAG = BillingResult.class.getName();

    public final int response;

    public final String message;

    public BillingResult(int response, String message) {
        this.response = response;
        // A blank message becomes just the description; otherwise the description is appended, so
        // (6, "Failed") gives "Failed (response: 6:Error)".
        if (message == null || message.trim().length() == 0) {
            this.message = BillingHelper.getResponseDesc(response);
        } else {
            this.message = message + " (response: " + BillingHelper.getResponseDesc(response) + ")";
        }
    }

    public boolean isSuccess() {
        // Only code 0 is success; every helper code counts as failure.
        return response == BillingHelper.BILLING_RESPONSE_RESULT_OK;
    }

    public boolean isFailure() {
        return !isSuccess();
    }

    @Override
    public String toString() {
        return "BillingResult: " + message;
    }
}
