/*
 * Shows a four-column grid of day buttons labelled from the day_shortcuts string array. The inner
 * adapter keeps the list of selected day indices and draws each cell as selected or plain from it.
 * It draws each cell as enabled or disabled from the optional enabledDays list. Clicks go to a
 * PickingDaysClickListener through ItemClickSupport. Row spacing is added once, on the first
 * pre-draw, through TopSpacingDecoration.
 */
package cz.alrenex.androidskeleton.ui.view;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cz.alrenex.androidskeleton.utils.DensityUtils;
import cz.alrenex.androidskeleton.utils.ViewUtils;
import cz.alrenex.androidskeleton.ui.view.decoration.TopSpacingDecoration;
import nhvisions.familycare.R;

public class PickingDaysRecyclerView extends RecyclerView {

    public static final String CLASS_NAME = PickingDaysRecyclerView.class.getName();

    final class DaysAdapter extends RecyclerView.Adapter<DaysAdapter.DayViewHolder> {
        /**
         * Holds indices into dayShortcuts. getSelectedDays returns this same list, so changes made
         * through it show on the next bind of each cell.
         */
        final ArrayList<Integer> selectedDays = new ArrayList<>();
        final List<String> dayShortcuts = Arrays.asList(PickingDaysRecyclerView.this.getResources().getStringArray(R.array.day_shortcuts));

        public DaysAdapter() {
        }

        @Override
        public final DayViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
            final View dayView = ViewUtils.inflate(parent, R.layout.item_day_button);
            return new DayViewHolder(dayView);
        }

        @Override
        public final void onBindViewHolder(final DayViewHolder holder, final int position) {
            final String dayName = getDayName(position);
            // The index comes from looking the label up again, so duplicate labels map to the
            // first match. With distinct labels, position 2 gives the third label and index 2.
            final Integer dayIndex = dayShortcuts.indexOf(dayName);
            final boolean selectedDay = selectedDays.contains(dayIndex);
            // A null enabledDays enables every day; otherwise only the positions it contains are
            // enabled. Unlike selection, this check uses the position directly.
            final boolean enabledDay = enabledDays == null || enabledDays.contains(position);

            final TextView dayTxt = (TextView) holder.itemView;
            dayTxt.setText(dayName.toUpperCase());
            dayTxt.setBackgroundResource(selectedDay ? R.drawable.selector_day_view_selected : R.drawable.selector_day_view);
            dayTxt.setTextColor(ContextCompat.getColor(getContext(), selectedDay ? R.color.white : R.color.text_color_primary_10_alpha));
            dayTxt.setSelected(selectedDay);
            dayTxt.setEnabled(enabledDay);
        }

        @Override
        public final int getItemCount() {
            return dayShortcuts.size();
        }

        public final class DayViewHolder extends RecyclerView.ViewHolder {

            public DayViewHolder(final View itemView) {
                super(itemView);
            }
        }

        /**
         * Rejects positions outside 0 to size minus 1 with IllegalArgumentException instead of the
         * list's own index exception.
         */
        public final String getDayName(final int day) {
            if (day < 0 || day >= dayShortcuts.size()) {
                throw new IllegalArgumentException();
            }

            return dayShortcuts.get(day);
        }
    }

    /**
     * Null by default, which enables all days. A new list takes effect on the next bind of each
     * cell, since setEnabledDays does not notify the adapter.
     */
    private ArrayList<Integer> enabledDays;

    @SuppressWarnings("unused")
    public PickingDaysRecyclerView(final Context context) {
        super(context);
        setUp();
    }

    @SuppressWarnings("unused")
    public PickingDaysRecyclerView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @SuppressWarnings("unused")
    public PickingDaysRecyclerView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);

        setUp();
    }

    /**
     * Narrowed so callers get the DaysAdapter directly; this throws ClassCastException if another
     * adapter type was set.
     */
    @Override
    public DaysAdapter getAdapter() {
        return (DaysAdapter) super.getAdapter();
    }

    private void setUp() {
        setClipToPadding(false);
        setHasFixedSize(true);
        setLayoutManager(new GridLayoutManager(getContext(), 4));

        setAdapter(new DaysAdapter());

        // Runs once: the listener removes itself on the first pre-draw, so the decoration is not
        // added again on later frames.
        getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public final boolean onPreDraw() {
                getViewTreeObserver().removeOnPreDrawListener(this);

                final GridLayoutManager layoutManager = (GridLayoutManager) getLayoutManager();
                // The span count, 4 here, becomes TopSpacingDecoration's first argument, and 12dp
                // converted to pixels becomes its second.
                final int numRows = layoutManager.getSpanCount();

                final int paddingBottom = DensityUtils.dpToPx(getContext(), 12);
                addItemDecoration(new TopSpacingDecoration(numRows, paddingBottom));

                return true;
            }
        });

        // Click listener
        ItemClickSupport.from(this).onItemClickListener = new PickingDaysClickListener(this);
    }

    /**
     * Returns the adapter's live list rather than a copy, so callers read and alter the selection
     * directly.
     */
    public ArrayList<Integer> getSelectedDays() {
        return getAdapter().selectedDays;
    }

    public void setEnabledDays(ArrayList<Integer> enabledDays) {
        this.enabledDays = enabledDays;
    }
}
