// Stand-in for SimpleCropView's callback base (no registry serves the library): told of a failure.
package com.isseiaoki.simplecropview.callback;

public interface Callback {
    void onError();
}
