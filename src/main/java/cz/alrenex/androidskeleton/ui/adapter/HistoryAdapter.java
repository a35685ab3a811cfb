/*
 * Shows a list of HistoryItem entries, one row per item, in the item_medical_treatment layout.
 * Each row shows a name, an optional alt label, an optional sub name and a date. An empty or null
 * alt label or sub name hides its view, and views are bound once per holder when it is created.
 */
package cz.alrenex.androidskeleton.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cz.alrenex.androidskeleton.domain.model.HistoryItem;

import java.text.DateFormat;
import java.util.List;

import nhvisions.familycare.R;

public class HistoryAdapter extends RecyclerView.Adapter {

    public static final String CLASS_NAME = HistoryAdapter.class.getName();

    /**
     * Assigned from outside; null counts as zero rows. Nothing in this class calls notify when the
     * list is replaced.
     */
    public List<? extends HistoryItem> items;

    /**
     * Uses the locale's default date style, so only the date part of getHistoryDate is shown.
     */
    DateFormat dateFormat = DateFormat.getDateInstance();

    public class ViewHolder extends RecyclerView.ViewHolder {

        @Bind (R.id.txt_name) TextView name;
        @Bind (R.id.txt_alt_label) TextView altName;
        @Bind (R.id.txt_subname) TextView subName;
        @Bind (R.id.txt_date) TextView date;

        public ViewHolder(View itemView) {
            super(itemView);
            // Bound once at creation, since every row in this adapter uses the same layout.
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_medical_treatment, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder vh = (ViewHolder) holder;

        HistoryItem item = items.get(position);
        vh.name.setText(item.getHistoryName());
        // TextUtils.isEmpty treats null and "" alike. The VISIBLE branch brings back a view hidden
        // during an earlier use of the recycled holder.
        if (TextUtils.isEmpty(item.getAltLabel())) {

            vh.altName.setVisibility(View.GONE);
        } else {

            vh.altName.setText(item.getAltLabel());
            vh.altName.setVisibility(View.VISIBLE);
        }

        if (TextUtils.isEmpty(item.getSubName())) {

            vh.subName.setVisibility(View.GONE);
        } else {

            vh.subName.setText(item.getSubName());
            vh.subName.setVisibility(View.VISIBLE);
        }

        vh.date.setText(dateFormat.format(item.getHistoryDate()));
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
}
