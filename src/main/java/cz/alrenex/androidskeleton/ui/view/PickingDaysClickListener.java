/*
 * Toggles a tapped day in the adapter's selectedDays list and then redraws that row. The value
 * stored is the day's index in dayShortcuts, and new values are inserted so the list stays in
 * ascending order.
 */
package cz.alrenex.androidskeleton.ui.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;

final class PickingDaysClickListener implements ItemClickSupport.OnItemClickListener {
    private final PickingDaysRecyclerView pickingDays;

    @Override
    public final void onItemClick(RecyclerView recyclerView, int position, View v) {
        PickingDaysRecyclerView daysView = pickingDays;
        String dayName = daysView.getAdapter().getDayName(position);
        PickingDaysRecyclerView.DaysAdapter daysAdapter = daysView.getAdapter();
        // Boxing to Integer makes the later remove(day) remove by value rather than by index.
        Integer day = Integer.valueOf(daysAdapter.dayShortcuts.indexOf(dayName));

        if (daysAdapter.selectedDays.contains(day)) {
            daysAdapter.selectedDays.remove(day);
        } else {
            // keep the selected days sorted
            int i = 0;
            // Skips every entry less than or equal to day; e.g. with [0, 2, 5] and day 3, i stops
            // at 2 and the list becomes [0, 2, 3, 5].
            while (i < daysAdapter.selectedDays.size()) {
                if (day >= daysAdapter.selectedDays.get(i)) {
                    i++;
                }
                else {
                    break;
                }
            }
            daysAdapter.selectedDays.add(i, day);
        }

        recyclerView.getAdapter().notifyItemChanged(position);
    }

    PickingDaysClickListener(PickingDaysRecyclerView pickingDays) {
        this.pickingDays = pickingDays;
    }
}
