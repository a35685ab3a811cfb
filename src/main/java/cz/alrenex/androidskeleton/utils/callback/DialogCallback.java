/*
 * Receives one typed result; call is a default alias that forwards to onResult, so implementers
 * override only onResult.
 */
package cz.alrenex.androidskeleton.utils.callback;

/**
 * Gets the result of a dialog or a click: the dialog itself, or the chosen option.
 */
public interface DialogCallback<T> {

    void onResult(T result);

    default void call(T result) {
        onResult(result);
    }
}
