/*
 * Shows doctor visits in a RecyclerView as a header row, visit rows and a "show all" row, with row
 * count and view type worked out by ViewUtils from the list, the expanded flag and editMode.
 * setVisits replaces the list, onAction expands the section, and setLoading sets editMode, which
 * decides whether the header is clickable and shows its history link. Visit rows begin at adapter
 * position 1, so list index i is shown at position i + 1. Each visit row tints its icon and shows
 * or hides a warning line from a flag returned by HealthFormatUtils.
 */
package cz.alrenex.androidskeleton.ui.adapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cz.alrenex.androidskeleton.domain.model.DoctorVisit;
import cz.alrenex.androidskeleton.ui.fragment.family.ActionCallback;
import cz.alrenex.androidskeleton.utils.HealthFormatUtils;
import cz.alrenex.androidskeleton.utils.ListUtils;
import cz.alrenex.androidskeleton.utils.ViewUtils;

import java.text.DateFormat;
import java.util.LinkedList;
import java.util.List;

import nhvisions.familycare.R;

public class DoctorVisitAdapter extends RecyclerView.Adapter implements LoadingView, ActionCallback {

    public static final String CLASS_NAME = DoctorVisitAdapter.class.getName();

    /**
     * Visits in display order; a visit row at position p reads index p - 1.
     */
    public final List<DoctorVisit> items = new LinkedList<>();

    /**
     * Also stands for the LoadingView loading flag; false until setLoading(true).
     */
    public boolean editMode;

    /**
     * DateFormat instances are not thread-safe; in this class they are used only from
     * onBindViewHolder.
     */
    private DateFormat dateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM);
    private DateFormat timeFormat = DateFormat.getTimeInstance(DateFormat.SHORT);

    /**
     * Set to true only by onAction; nothing in this class sets it back to false.
     */
    private boolean expanded = false;

    /**
     * Not static, because the constructor and bindHeader read the adapter's items and editMode.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @Bind (R.id.txt_name) TextView name;
        @Bind (R.id.txt_alt_label) TextView subname;
        @Bind (R.id.txt_date) TextView warningDate;
        @Bind (R.id.txt_subname) TextView infoDate;
        @Bind (R.id.img_image) ImageView icon;

        /**
         * The header's clickability and history link follow editMode each time the header is
         * bound, so setLoading must rebind the header for a change to show.
         */
        public ViewHolder(View itemView, int viewType) {
            super(itemView);
            // view types: 0 header, 1 item, 2 "show all" row
            if (viewType == 1) {
                // Visit rows bind their fields here once, and onBindViewHolder binds them again
                // before use.
                bindViews();
            } else if (viewType == 2) {
                ((TextView) itemView).setText(itemView.getContext().getString(R.string.show_all, items.size()));
            } else if (viewType == 0) {
                ((TextView) itemView.findViewById(R.id.txt_title)).setText(R.string.doctor_visit);
                // The title is set once per holder, while bindHeader runs again on every bind of
                // the header.
                bindHeader();
            }
        }

        /**
         * Reads editMode on each call: false hides txt_history, removes any click listener and
         * clears the background; true shows txt_history and applies the theme's
         * selectableItemBackground.
         */
        final void bindHeader() {
            itemView.setClickable(editMode);
            if (!editMode) {

                itemView.findViewById(R.id.txt_history).setVisibility(View.GONE);
                itemView.setOnClickListener(null);
                itemView.setBackgroundColor(Color.TRANSPARENT);
            } else {

                itemView.findViewById(R.id.txt_history).setVisibility(View.VISIBLE);
                // Resolves the theme attribute to a drawable resource id, falling back to 0, which
                // makes setBackgroundResource remove the background. recycle must come after
                // getResourceId, since the TypedArray cannot be read once recycled.
                TypedArray ta = itemView.getContext().obtainStyledAttributes(new int[]{android.R.attr.selectableItemBackground});
                int backgroundResource = ta.getResourceId(0, 0);
                ta.recycle();
                itemView.setBackgroundResource(backgroundResource);
            }
        }

        final void bindViews() {
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The result must be one of the types the ViewHolder constructor handles: 0, 1 or 2.
        return ViewUtils.getItemType(items, position, expanded, getItemCount());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // item_medical_treatment is passed to ViewUtils together with the view type, and the type
        // decides which layout is inflated.
        View inflated = ViewUtils.inflateForViewType(parent, viewType, R.layout.item_medical_treatment);
        return new ViewHolder(inflated, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder hold, int position) {
        final ViewHolder holder = (ViewHolder) hold;
        // Type 2 rows get nothing here, so their "show all" text keeps the items.size() it had
        // when the holder was created.
        if (holder.getItemViewType() == 0) {
            holder.bindHeader();
        } else if (holder.getItemViewType() == 1) {
            // Position 0 is the header, so for example position 3 shows items.get(2).
            final DoctorVisit visit = items.get(position - 1);
            holder.bindViews();

            holder.name.setText(visit.getName());
            if (!TextUtils.isEmpty(visit.getLabel())) {
                holder.subname.setText(visit.getLabel());
                holder.subname.setVisibility(View.VISIBLE);
            } else {
                holder.subname.setVisibility(View.GONE);
            }

            // The one-element array lets doctorVisitDueText hand back a second result next to the
            // text. It starts true; while it stays true the warning line is hidden, and when
            // cleared the due text is shown.
            boolean[] dueTo = {true};
            CharSequence dueText = HealthFormatUtils.doctorVisitDueText(holder.itemView.getContext(), visit, dueTo);
            if (dueTo[0]) {
                holder.warningDate.setVisibility(View.GONE);
            } else {
                holder.warningDate.setText(dueText);
                holder.warningDate.setVisibility(View.VISIBLE);
            }

            // Shows the medium date, then ", ", then the short time, all taken from the same
            // getDate value.
            holder.infoDate.setText(dateFormat.format(visit.getDate()));
            holder.infoDate.append(", ");
            holder.infoDate.append(timeFormat.format(visit.getDate()));

            Context context = holder.itemView.getContext();
            Drawable tintedIcon = DrawableCompat.wrap(ContextCompat.getDrawable(context, R.drawable.ic_doctor_visit));
            // The tint follows the same flag as the warning line: base blue while it stays true,
            // base red when cleared.
            if (dueTo[0]) {
                DrawableCompat.setTint(tintedIcon, ContextCompat.getColor(context, R.color.base_blue_color));
            } else {
                DrawableCompat.setTint(tintedIcon, ContextCompat.getColor(context, R.color.base_red_color));
            }
            holder.icon.setImageDrawable(tintedIcon);
        }
    }

    @Override
    public int getItemCount() {
        // The row count depends on editMode as well as on the list and the expanded flag.
        return ViewUtils.getItemCount(items, expanded, editMode);
    }

    @Override
    public void onAction() {
        // Called through ActionCallback; expanding can change both row count and view types, so
        // the whole set is refreshed.
        expanded = true;
        notifyDataSetChanged();
    }

    /**
     * Replaces the shown visits; a null list empties the section.
     */
    public final void setVisits(List<DoctorVisit> visits) {
        // clear and addAll keep the same public list instance instead of replacing it.
        this.items.clear();
        if (visits != null) {
            this.items.addAll(visits);
        }
        notifyDataSetChanged();
    }

    @Override
    public boolean isLoading() {
        // The loading state and edit mode are one flag here.
        return editMode;
    }

    @Override
    public void setLoading(boolean loading) {
        editMode = loading;
        // With an empty list the change of editMode is announced for the whole set, so a row count
        // that depends on editMode is picked up. Otherwise only the header at position 0 is
        // rebound, and its bindHeader applies the new mode.
        if (ListUtils.isEmpty(items))
            notifyDataSetChanged();
        else
            notifyItemChanged(0);
    }

}
