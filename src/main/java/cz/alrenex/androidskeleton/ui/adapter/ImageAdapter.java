/*
 * Cannot be instantiated; its only content is ContextHolder, a package-private wrapper that keeps
 * one Context in a final field.
 */
package cz.alrenex.androidskeleton.ui.adapter;

import android.content.Context;

/**
 * Images of adapter rows, made into drawables for the context kept in ContextHolder.
 */
public final class ImageAdapter {

    static final class ContextHolder {
        final Context context;

        ContextHolder(Context context) {
            this.context = context;
        }
    }

    private ImageAdapter() {
    }
}
