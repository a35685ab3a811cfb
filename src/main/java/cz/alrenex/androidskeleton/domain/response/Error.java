/*
 * Holds the four fields of a backend error as read from JSON, with setters so code can also build
 * one. Both codes are ints, so a missing key reads as 0, not null; message and name stay null
 * instead.
 */
package cz.alrenex.androidskeleton.domain.response;

/**
 * The "err" object of an ErrorResponse.
 */
public class Error {
    public static final String TAG = Error.class.getName();

    int errorCode;
    int statusCode;
    String message;
    String name;

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
