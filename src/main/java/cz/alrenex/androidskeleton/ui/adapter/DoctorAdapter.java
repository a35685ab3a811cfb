/*
 * Uses the base accent-insensitive filtering with Android's one-line drop-down row, taking its
 * items as a list.
 */
package cz.alrenex.androidskeleton.ui.adapter;

import android.content.Context;

import java.util.List;

/**
 * The suggestions of ui.base.DoctorAdapter with the default drop-down row.
 */
public class DoctorAdapter<T> extends cz.alrenex.androidskeleton.ui.base.DoctorAdapter<T> {

    public DoctorAdapter(Context context, List<T> items) {
        super(context, items);
    }
}
