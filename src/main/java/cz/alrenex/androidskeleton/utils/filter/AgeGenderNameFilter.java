/*
 * performFiltering runs on the Filter's background thread, blocks on the repository search and
 * builds the name list, and publishResults hands that list to the adapter on the UI thread. The
 * repository is injected on the first filtering call.
 */
package cz.alrenex.androidskeleton.utils.filter;

import android.widget.Filter;

import cz.alrenex.androidskeleton.App;
import cz.alrenex.androidskeleton.domain.model.Inspection;
import cz.alrenex.androidskeleton.repository.HealthRepository2;
import cz.alrenex.androidskeleton.ui.adapter.GenericListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Name suggestions for an inspection or vaccine: the ones meant for the member's age and gender
 * whose name contains the typed text (accents and case ignored by the search). An empty text
 * suggests nothing.
 */
public class AgeGenderNameFilter extends Filter {

    public HealthRepository2 repository;
    final GenericListAdapter<String> adapter;
    /**
     * Fixed at construction, so every search of this filter uses the same age and gender.
     */
    final int age;
    final String gender;

    public AgeGenderNameFilter(GenericListAdapter<String> adapter, int age, String gender) {
        this.adapter = adapter;
        this.age = age;
        this.gender = gender;
    }

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
        // Injected on first use; a repository set beforehand is kept.
        if (repository == null) {
            App.getAppComponent().inject(this);
        }
        List<String> names = new ArrayList<>();
        if (constraint != null && constraint.length() > 0) {
            // toBlocking().first() waits for the first list the search emits; only the names are
            // kept, so duplicate names stay.
            for (Inspection inspection : repository.searchInspections(age, gender, constraint).toBlocking().first()) {
                names.add(inspection.getName());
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
        // A null values falls back to an empty list, so the adapter always gets a list.
        adapter.setItems(results.values != null ? (List<String>) results.values : new ArrayList<String>());
    }
}
