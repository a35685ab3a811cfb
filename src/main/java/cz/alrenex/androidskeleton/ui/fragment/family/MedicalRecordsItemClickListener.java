/*
 * Captures a dialog callback, an adapter, a fixed position and an action when built, and on each
 * item click passes them, together with the clicked RecyclerView and its position, to
 * MedicalRecordsFragment.handleItemClick.
 */
package cz.alrenex.androidskeleton.ui.fragment.family;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import cz.alrenex.androidskeleton.ui.view.ItemClickSupport;
import cz.alrenex.androidskeleton.utils.callback.DialogCallback;

final class MedicalRecordsItemClickListener implements ItemClickSupport.OnItemClickListener {
    private final DialogCallback helper;

    private final RecyclerView.Adapter adapter;

    /**
     * Fixed when the listener is built; it is separate from the clicked position pos that
     * onItemClick receives, and both are handed on.
     */
    private final int position;

    private final rx.functions.Action2 callback;

    MedicalRecordsItemClickListener(
            DialogCallback helper,
            RecyclerView.Adapter adapter,
            int position,
            rx.functions.Action2 callback) {
        this.helper = helper;
        this.adapter = adapter;
        this.position = position;
        this.callback = callback;
    }

    @Override
    public final void onItemClick(RecyclerView parent, int pos, View view) {
        MedicalRecordsFragment.handleItemClick(
                this.helper, this.adapter, this.position,
                this.callback, parent, pos);
    }
}
