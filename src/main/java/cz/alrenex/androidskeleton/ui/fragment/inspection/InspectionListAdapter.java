/*
 * Adapter that shows a list of Inspection objects, with one item_inspection row each: the
 * inspection's name and its duration in two text views.
 */
package cz.alrenex.androidskeleton.ui.fragment.inspection;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cz.alrenex.androidskeleton.domain.model.Inspection;
import cz.alrenex.androidskeleton.utils.ViewUtils;

import java.util.List;

import nhvisions.familycare.R;

public class InspectionListAdapter extends RecyclerView.Adapter {

	public static final String TAG = InspectionListAdapter.class.getName();

	/**
	 * The owning fragment sets this directly and then calls notifyDataSetChanged; a null list
	 * counts as zero items.
	 */
	List<Inspection> inspections;

	class ViewHolder extends RecyclerView.ViewHolder {

		@Bind(R.id.txt_name) TextView name;
		@Bind(R.id.txt_alt_label) TextView altName;

		public ViewHolder(View itemView) {
			super(itemView);
			// The views are looked up once per holder and reused each time the holder is bound to
			// another position.
			ButterKnife.bind(this, itemView);
		}

	}

	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new ViewHolder(ViewUtils.inflate2(parent, R.layout.item_inspection));
	}

	@Override public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		ViewHolder h = (ViewHolder) holder;

		Inspection inspection = inspections.get(position);

		h.name.setText(inspection.getName());
		// The second text view holds the duration, not a second name.
		h.altName.setText(inspection.getDuration());
	}

	@Override public final int getItemCount() {
		return inspections != null ? inspections.size() : 0;
	}

}
