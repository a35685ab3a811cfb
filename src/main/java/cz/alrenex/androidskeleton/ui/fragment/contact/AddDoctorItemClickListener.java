/*
 * Item click listener for a list. Each tapped position is passed to the fragment's onCardSelected
 * together with the CardArrayAdapter captured at construction. The parent view and the id are
 * ignored.
 */
package cz.alrenex.androidskeleton.ui.fragment.contact;

import android.view.View;
import android.widget.AdapterView;

import cz.alrenex.androidskeleton.ui.adapter.CardArrayAdapter;

final class AddDoctorItemClickListener implements AdapterView.OnItemClickListener {

    private final AddDoctorFragment fragment;
    private final CardArrayAdapter adapter;

    private AddDoctorItemClickListener(AddDoctorFragment fragment, CardArrayAdapter adapter) {
        this.fragment = fragment;
        this.adapter = adapter;
    }

    public static AdapterView.OnItemClickListener create(
            AddDoctorFragment fragment, CardArrayAdapter adapter) {
        return new AddDoctorItemClickListener(fragment, adapter);
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        // The position is read against the stored adapter, not against parent, so the two must
        // hold the same rows.
        fragment.onCardSelected(adapter, position);
    }
}
