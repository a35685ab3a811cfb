/*
 * An Rx callback that shows a family row's healing count: the empty-state view when the count is
 * zero, otherwise the formatted count text.
 */
package cz.alrenex.androidskeleton.ui.adapter;

import android.view.View;

import cz.alrenex.androidskeleton.utils.HealthFormatUtils;

final class MyFamilyHealingAction implements rx.functions.Action1 {

    private final MyFamilyAdapter.MyFamilyViewHolder holder;

    MyFamilyHealingAction(final MyFamilyAdapter.MyFamilyViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void call(final Object count) {
        // The two views are switched as a pair so that exactly one is visible; a null count would
        // fail on unboxing.
        if (((Integer) count) == 0) {
            holder.noHealing.setVisibility(View.VISIBLE);
            holder.actualHealing.setVisibility(View.GONE);
        } else {
            holder.noHealing.setVisibility(View.GONE);
            holder.actualHealing.setVisibility(View.VISIBLE);
            holder.actualHealing.setText(HealthFormatUtils.healingCountText(holder.itemView.getContext(), ((Integer) count)));
        }
    }
}
