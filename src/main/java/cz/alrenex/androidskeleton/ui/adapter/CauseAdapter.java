/*
 * Supplies cause suggestions to a view that uses its Filter. The filter searches the repository
 * for records of one card that match the typed text and keeps each record name once.
 * publishResults then swaps in the new list and redraws.
 */
package cz.alrenex.androidskeleton.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import cz.alrenex.androidskeleton.App;
import cz.alrenex.androidskeleton.domain.model.Record;
import cz.alrenex.androidskeleton.repository.HealthRepository2;

import java.util.ArrayList;
import java.util.List;

/**
 * Suggestions for the cause of a treatment: the names of the member's records that contain the
 * typed text.
 */
public class CauseAdapter extends BaseAdapter implements Filterable {

    public static final String TAG = CauseAdapter.class.getName();

    /**
     * Filled by App.getAppComponent().inject(this) in the constructor, before any filtering can
     * run.
     */
    public HealthRepository2 repository;
    private final Context context;
    private final String cardId;
    private List<String> causes = new ArrayList<>();

    public CauseAdapter(Context context, String cardId) {
        this.context = context;
        this.cardId = cardId;
        App.getAppComponent().inject(this);
    }

    @Override
    public int getCount() {
        return causes.size();
    }

    @Override
    public String getItem(int position) {
        return causes.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they change whenever the list is replaced.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates a row only when there is no recycled view to reuse.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_dropdown_item_1line, parent, false);
        }
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(getItem(position));
        return convertView;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // performFiltering runs on the Filter's worker thread, so the blocking repository
                // call waits there for the first list the observable emits instead of stalling the
                // UI.
                List<String> names = new ArrayList<>();
                // A null or empty query skips the search and publishes an empty list, which clears
                // the suggestions.
                if (constraint != null && constraint.length() > 0) {
                    for (Record record : repository.searchRecords(cardId, constraint).toBlocking().first()) {
                        // Duplicates are dropped in first-seen order: records named Flu, Cold, Flu
                        // give [Flu, Cold].
                        if (!names.contains(record.getName())) {
                            names.add(record.getName());
                        }
                    }
                }
                FilterResults results = new FilterResults();
                results.values = names;
                results.count = names.size();
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // causes is replaced only here, on the main thread; a null result becomes an empty
                // list.
                causes = results.values != null ? (List<String>) results.values : new ArrayList<String>();
                notifyDataSetChanged();
            }
        };
    }
}
