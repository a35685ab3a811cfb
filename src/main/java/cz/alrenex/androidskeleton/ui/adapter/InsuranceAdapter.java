/*
 * A list adapter that shows one fixed header row followed by one row per insurer, with the header
 * at position 0 and insurer i at position i+1. Binding fills each data row with the insurer's
 * abbreviation and makes only data rows clickable.
 */
package cz.alrenex.androidskeleton.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cz.alrenex.androidskeleton.domain.model.Insurance;
import cz.alrenex.androidskeleton.utils.ViewUtils;

import java.util.LinkedList;
import java.util.List;

import nhvisions.familycare.R;

public class InsuranceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final String TAG = InsuranceAdapter.class.getName();

    public List<Insurance> insurances = new LinkedList<>();

    public InsuranceAdapter() {
    }

    /**
     * Shows the given insurers under the header.
     */
    public final void setData(List<Insurance> data) {
        // The given list itself is kept, not copied, and a null list would make getItemCount
        // throw.
        this.insurances = data;
        notifyDataSetChanged();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        if (viewType == 0) { // header
            final View view = ViewUtils.inflate2(parent, R.layout.view_insurance_list_header);
            return new HeaderViewHolder(view);
        } else {
            final View view = ViewUtils.inflate2(parent, R.layout.view_insurance_list_data);
            return new DataViewHolder(view);
        }
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // -1 is RecyclerView.NO_POSITION; a row without a valid position is handled like the
        // header and made unclickable.
        if (holder instanceof DataViewHolder && position != -1) {
            // Positions are shifted by one for the header, so with three insurers position 2 reads
            // index 1. The data row's root view must be a TextView for the cast below.
            final Insurance insurance = this.insurances.get(position - 1);
            ((TextView) ((DataViewHolder) holder).itemView).setText(insurance.getAbbreviation());
            holder.itemView.setClickable(true);
        } else {
            holder.itemView.setClickable(false);
        }
    }

    @Override
    public final int getItemViewType(final int position) {
        return position == 0 ? 0 : 1;
    }

    @Override
    public final int getItemCount() {
        // The extra row is the header, so an empty list still shows it, and three insurers give
        // four rows.
        return insurances.size() + 1;
    }

    public final class HeaderViewHolder extends RecyclerView.ViewHolder {

        public HeaderViewHolder(final View view) {
            super(view);
        }
    }

    public final class DataViewHolder extends RecyclerView.ViewHolder {

        public DataViewHolder(final View view) {
            super(view);
        }
    }
}
