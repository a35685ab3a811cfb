/*
 * Keeps every item in allItems and lets ArrayAdapter hold only the current matches.
 * performFiltering always searches allItems, comparing accent-stripped lower-case text from
 * getItemText. publishResults then replaces the adapter's contents with the matches as one change.
 */
package cz.alrenex.androidskeleton.ui.base;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.ArrayAdapter;
import android.widget.Filter;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Suggestion adapter whose filter keeps the items whose text contains the typed query, ignoring
 * accents and case ("Novák" matches "nova"). The last query is kept in query.
 */
public class DoctorAdapter<T> extends ArrayAdapter<T> {

    protected final Context context;
    protected CharSequence query;
    /**
     * Full copy never changed by filtering, so a shorter query brings back items that an earlier
     * one removed.
     */
    private final List<T> allItems;

    public DoctorAdapter(Context context, int resource, T[] objects) {
        this(context, resource, Arrays.asList(objects));
    }

    public DoctorAdapter(Context context, List<T> objects) {
        this(context, android.R.layout.simple_dropdown_item_1line, objects);
    }

    private DoctorAdapter(Context context, int resource, List<T> objects) {
        // Two separate copies: clear and addAll change the adapter's list, while allItems stays
        // whole.
        super(context, resource, new ArrayList<>(objects));
        this.context = context;
        this.allItems = new ArrayList<>(objects);
    }

    /**
     * The text without diacritics: "Černý" gives "Cerny".
     */
    public static String removeAccents(String text) {
        if (text == null) {
            return "";
        }
        // NFD splits a letter such as ř into r plus a combining mark, and the regex deletes the
        // marks; letters with no decomposition, such as ø, are kept.
        return Normalizer.normalize(text, Normalizer.Form.NFD).replaceAll("\\p{InCombiningDiacriticalMarks}+", "");
    }

    /**
     * Text of an item that the query is matched against.
     */
    protected String getItemText(T item) {
        // Subclasses override this to match on something other than toString; a null item gives
        // "null".
        return String.valueOf(item);
    }

    @NonNull
    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                List<T> matching = new ArrayList<>();
                // A null or empty query becomes "", which every text contains, so all items match.
                String wanted = removeAccents(constraint == null ? "" : constraint.toString()).toLowerCase();
                for (T item : allItems) {
                    if (removeAccents(getItemText(item)).toLowerCase().contains(wanted)) {
                        matching.add(item);
                    }
                }
                FilterResults results = new FilterResults();
                results.values = matching;
                results.count = matching.size();
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                query = constraint;
                // Stops clear and addAll from notifying one by one; ArrayAdapter's
                // notifyDataSetChanged turns notifying back on.
                setNotifyOnChange(false);
                clear();
                addAll((List<T>) results.values);
                notifyDataSetChanged();
            }
        };
    }
}
