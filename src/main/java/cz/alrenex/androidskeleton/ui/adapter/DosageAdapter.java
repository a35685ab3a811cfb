/*
 * Keeps a flat RecyclerView list of dosages ordered by time. In mode 1 the dosages are grouped
 * under Integer day headers. Integer entries are headers with view type 0, labelled from the
 * day_shortcuts array, and Dosage entries are rows with type 1, which are the only swipeable ones.
 * reload switches mode and rebuilds the headers from daysOfWeek, addDosage inserts one dosage at
 * its sorted place, and getDosages reads the dosages back in list order.
 */
package cz.alrenex.androidskeleton.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cz.alrenex.androidskeleton.domain.model.Dosage;
import cz.alrenex.androidskeleton.ui.view.TrashSwipeCallback;
import cz.alrenex.androidskeleton.utils.ListUtils;
import cz.alrenex.androidskeleton.utils.ViewUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import nhvisions.familycare.R;

public class DosageAdapter extends RecyclerView.Adapter implements TrashSwipeCallback.SwipeChecker {

    public static final String CLASS_NAME = DosageAdapter.class.getName();

    /**
     * Mixed list of Integer day indexes and Dosage objects. In modes 0 and 2 it holds only Dosage
     * objects, and addDosage's casts rely on that.
     */
    public List<Object> items = new LinkedList<>();

    /**
     * 0 and 2 keep one time-sorted list, 1 groups by day; for any other value addDosage adds
     * nothing.
     */
    public int mode;

    /**
     * Indexed by the Integer header value, so header values must be valid indexes into
     * day_shortcuts.
     */
    private final List<String> dayNames;

    public class ViewHolder extends RecyclerView.ViewHolder {

        @Bind (R.id.txt_name) TextView name;
        @Bind (R.id.txt_amount) TextView amount;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        int layoutRes = viewType == 0 ? R.layout.view_time_amount_header : R.layout.item_time_amount_value;
        View itemView = ViewUtils.inflate(parent, layoutRes);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder hold, int position) {
        final ViewHolder holder = (ViewHolder) hold;

        if (getItemViewType(position) == 0) {

            // The header value is an index into dayNames; for example header 2 shows the third
            // entry.
            Integer day = (Integer) items.get(position);
            ((TextView) holder.itemView).setText(dayNames.get(day));
        } else {

            Dosage dosage = (Dosage) items.get(position);
            // The constructor does not bind, so dosage rows bind here on each bind; header holders
            // never bind, and their name and amount stay null.
            ButterKnife.bind(holder, holder.itemView);
            holder.name.setText(dosage.getTime());
            holder.amount.setText(dosage.getAmount());
        }
    }

    public DosageAdapter(Context context) {
        dayNames = Arrays.asList(context.getResources().getStringArray(R.array.day_shortcuts));
        // Starts in mode 0 with an empty list.
        resetItems(0, null);
    }

    @Override
    public int getItemViewType(int position) {
        // Positions past the end give -1; otherwise an Integer is a header (0) and anything else
        // is a dosage row (1).
        return position >= items.size() ? -1 : items.get(position) instanceof Integer ? 0 : 1;
    }

    @Override public boolean canSwipe(int position) {
        // Headers and out-of-range positions give false.
        return getItemViewType(position) == 1;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void reload(int mode, List<Integer> daysOfWeek) {
        List<Object> oldItems = items;
        resetItems(mode, daysOfWeek);

        for (Object old : oldItems) {
            if (old instanceof Dosage)
                addDosage((Dosage) old);
        }

        notifyDataSetChanged();
    }

    private void resetItems(int mode, List<Integer> daysOfWeek) {
        // mode is set here because addDosage switches on it.
        this.mode = mode;
        items.clear();

        // in mode 1 the days are kept as Integer headers between the dosages
        if (mode == 1 && !ListUtils.isEmpty(daysOfWeek))
            items.addAll(daysOfWeek);
    }

    /**
     * In modes 0 and 2 the new dosage goes before the first dosage with a later time, so equal
     * times keep insertion order. For example, with 480 and 720 minutes present, a new 600 lands
     * at index 1. In mode 1 the method finds the dosage's day header and places the dosage inside
     * that group the same way.
     */
    public void addDosage(Dosage dosage) {
        switch (mode) {
            case 0:
            case 2:
                if (items.isEmpty()) {
                    items.add(0, dosage);
                    notifyItemInserted(0);

                } else {

                    // Every element is cast to Dosage, which holds in modes 0 and 2 because
                    // resetItems adds headers only in mode 1.
                    for (int i = 0; i < items.size(); i++) {
                        Dosage comparison = (Dosage) items.get(i);
                        if (comparison.getTimeInMinutes() > dosage.getTimeInMinutes()) {
                            items.add(i, dosage);
                            notifyItemInserted(i);
                            return;
                        }
                    }
                    // A time later than all others is appended at the end, followed by a full
                    // refresh instead of an insert notice.
                    items.add(dosage);
                    notifyDataSetChanged();
                }
                break;
            case 1:
                // The dosage's day must equal a header in the list; if none matches, position runs
                // past the end and get throws IndexOutOfBoundsException.
                int position = 0;
                while (!items.get(position).equals(dosage.getDay()))
                    position++;

                // Starts just after the header and stops at the end, at the next Integer header,
                // or at the first dosage with a later time. For example, header 1 followed by 480
                // and 900 puts a new 600 before 900, and a new 900 after the existing 900.
                for (position++; position < items.size() && !(items.get(position) instanceof Integer)
                    && (!(items.get(position) instanceof Dosage) || ((Dosage) items.get(position)).getTimeInMinutes() <= dosage.getTimeInMinutes()); position++);

                items.add(position, dosage);
                notifyItemInserted(position);
                break;
        }
    }

    /**
     * Copies the dosages into a new ArrayList in list order, skipping headers; changing the result
     * leaves the adapter's list as it is.
     */
    public ArrayList<Dosage> getDosages() {
        ArrayList<Dosage> dosageItems = new ArrayList<>();
        for (Object o : items) {
            if (o instanceof Dosage)
                dosageItems.add((Dosage) o);
        }
        return dosageItems;
    }
}
