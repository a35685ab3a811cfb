/*
 * Holds an error body whose details sit in a nested object under the JSON key err. Every accessor
 * tolerates a missing object, returning 0 for codes and null for text.
 */
package cz.alrenex.androidskeleton.domain.response;

import com.google.gson.annotations.SerializedName;

public class ErrorResponse {
    public static final String TAG = ErrorResponse.class.getName();

    @SerializedName("err")
    Error error;

    public int getErrorCode() {
        return error != null ? error.errorCode : 0;
    }

    public Error getError() {
        return error;
    }

    public void setError(Error error) {
        this.error = error;
    }

    public int getStatusCode() {
        return error != null ? error.statusCode : 0;
    }

    public String getMessage() {
        return error != null ? error.message : null;
    }

    public String getName() {
        return error != null ? error.name : null;
    }
}
