/*
 * Looks up medicaments by the typed text on the Filter's worker thread and publishes their names
 * to the adapter on the UI thread; the repository is injected on the first search unless it is
 * already set. AdapterFilter uses it unchanged.
 */
package cz.alrenex.androidskeleton.utils.filter;

import android.widget.Filter;

import cz.alrenex.androidskeleton.App;
import cz.alrenex.androidskeleton.domain.model.Medicament;
import cz.alrenex.androidskeleton.repository.HealthRepository2;
import cz.alrenex.androidskeleton.ui.adapter.GenericListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Name suggestions for a treatment: the medicaments whose name contains the typed text. An empty
 * text suggests nothing.
 */
public class NameFilter extends Filter {

    public HealthRepository2 repository;
    /**
     * The adapter whose items each published result replaces.
     */
    final GenericListAdapter<String> adapter;

    public NameFilter(GenericListAdapter<String> adapter) {
        this.adapter = adapter;
    }

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
        // Injected on first use; a repository set beforehand is kept.
        if (repository == null) {
            App.getAppComponent().inject(this);
        }
        List<String> names = new ArrayList<>();
        if (constraint != null && constraint.length() > 0) {
            // Blocks until the search emits its first list, and the names keep the medicaments'
            // order.
            for (Medicament medicament : repository.searchMedicaments(constraint).toBlocking().first()) {
                names.add(medicament.getName());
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
        // The whole item list is replaced on each publish, with an empty list when values is null.
        adapter.setItems(results.values != null ? (List<String>) results.values : new ArrayList<String>());
    }
}
