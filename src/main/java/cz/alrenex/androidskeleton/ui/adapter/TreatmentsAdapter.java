/*
 * Lists treatment items in a RecyclerView as a header, item rows and a "show all" row, with
 * ViewUtils deciding the row count and view types from the items and the limited and expandable
 * flags. Each treatment row shows the treatment name, its cause when one is set, and due text
 * taken from the active dosage. It also shows a type icon tinted blue or red, depending on a flag
 * the due-text formatter can clear. setLoading drives the header's clickable state, and onAction
 * switches on limited mode.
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

import cz.alrenex.androidskeleton.domain.model.Treatment;
import cz.alrenex.androidskeleton.domain.model.TreatmentItem;
import cz.alrenex.androidskeleton.ui.fragment.family.ActionCallback;
import cz.alrenex.androidskeleton.utils.HealthFormatUtils;
import cz.alrenex.androidskeleton.utils.ListUtils;
import cz.alrenex.androidskeleton.utils.ViewUtils;

import java.util.LinkedList;
import java.util.List;

import nhvisions.familycare.R;

public class TreatmentsAdapter extends RecyclerView.Adapter implements LoadingView, ActionCallback {

    public static final String TAG = TreatmentsAdapter.class.getName();

    /**
     * The list instance never changes; only its contents are replaced through setTreatmentItems.
     */
    public final List<TreatmentItem> items = new LinkedList<>();
    public boolean expandable = false;
    private boolean limited = false;

    @Override
    public final int getItemCount() {
        return ViewUtils.getItemCount(items, limited, expandable);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v = ViewUtils.inflateForViewType(viewGroup, viewType, R.layout.item_medical_treatment);
        return new ViewHolder(v, viewType);
    }

    @Override
    public final int getItemViewType(int position) {
        return ViewUtils.getItemType(items, position, limited, getItemCount());
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder v, int position) {
        ViewHolder holder = (ViewHolder) v;
        switch (v.getItemViewType()) {
            case 0:
                holder.bindHeader();
                break;
            case 1:
                // Position 1 reads items.get(0), since position 0 is the header.
                TreatmentItem item = items.get(position - 1);

                // The alternate label is hidden on every bind, so a recycled row never shows it.
                holder.altLabel.setVisibility(View.GONE);
                Treatment t = item.getTreatment();
                holder.name.setText(t.getName());

                // A null or empty cause hides the subname line.
                if (TextUtils.isEmpty(t.getCause())) {
                    holder.subname.setVisibility(View.GONE);
                } else {
                    holder.subname.setVisibility(View.VISIBLE);
                    holder.subname.setText(t.getCause());
                }

                // the formatter may clear interval[0], which switches the icon tint to red
                boolean[] interval = new boolean[]{true};
                // Without an active dosage the date text is cleared and the icon keeps the
                // blue tint, since interval stays true.
                if (item.getActiveDosage() != null) {
                    CharSequence text = HealthFormatUtils.treatmentDueText(holder.itemView.getContext(), item, interval);
                    holder.date.setText(text);
                } else {
                    holder.date.setText(null);
                }

                Context context = holder.itemView.getContext();

                // Wrapping the drawable lets DrawableCompat apply the tint on older platform
                // versions as well.
                Drawable wrap = DrawableCompat.wrap(ContextCompat.getDrawable(context, HealthFormatUtils.getTreatmentIcon(context, t)));
                if (interval[0])
                    DrawableCompat.setTint(wrap, ContextCompat.getColor(context, R.color.base_blue_color));
                else
                    DrawableCompat.setTint(wrap, ContextCompat.getColor(context, R.color.base_red_color));

                holder.icon.setImageDrawable(wrap);

                break;
        }
    }

    @Override
    public final void onAction() {
        // Nothing here resets limited. A full refresh follows because getItemCount and
        // getItemViewType both read the flag.
        limited = true;
        notifyDataSetChanged();
    }

    /**
     * Replaces the shown treatments; a null list empties the section.
     */
    public final void setTreatmentItems(List<TreatmentItem> treatmentItems) {
        // The list instance is kept and its contents replaced, so callers holding the public items
        // list see the new data.
        this.items.clear();
        if (treatmentItems != null) {
            this.items.addAll(treatmentItems);
        }
        notifyDataSetChanged();
    }

    @Override
    public final void setLoading(boolean loading) {
        // With no items the whole list is redrawn; otherwise only the header at position 0 is
        // rebound.
        this.expandable = loading;
        if (ListUtils.isEmpty(items)) {
            notifyDataSetChanged();
        } else {
            notifyItemChanged(0);
        }
    }

    @Override
    public final boolean isLoading() {
        return expandable;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.txt_name)
        TextView name;
        @Bind(R.id.txt_subname)
        TextView subname;
        @Bind(R.id.txt_alt_label)
        TextView altLabel;
        @Bind(R.id.txt_date)
        TextView date;
        @Bind(R.id.img_image)
        ImageView icon;

        // view types: 1 treatment row, 2 "show all" row, anything else the header
        public ViewHolder(View itemView, int viewType) {
            super(itemView);
            // Only treatment rows get their fields bound. Header and "show all" holders leave
            // name, date and the others null, and onBindViewHolder writes to those fields only for
            // view type 1.
            if (viewType == 1) {
                ButterKnife.bind(this, itemView);
            } else if (viewType == 2) {
                TextView actionTitle = (TextView) itemView;
                // The "show all" label uses items.size() at the moment the holder is created.
                actionTitle.setText(itemView.getContext().getString(R.string.show_all, items.size()));
            } else {
                bindHeader();
            }
        }

        // Header state follows expandable each time the header is bound.
        final void bindHeader() {
            itemView.setClickable(expandable);
            if (!expandable) {
                itemView.findViewById(R.id.txt_history).setVisibility(View.GONE);
                // A non-expandable header also drops any click listener and touch background from
                // an earlier bind.
                itemView.setOnClickListener(null);
                itemView.setBackgroundColor(Color.TRANSPARENT);
            } else {
                itemView.findViewById(R.id.txt_history).setVisibility(View.VISIBLE);
                int selector;
                // Resolves the theme's selectableItemBackground for touch feedback. The TypedArray
                // is recycled at once because those arrays are pooled.
                TypedArray styledAttributes = itemView.getContext().obtainStyledAttributes(new int[]{android.R.attr.selectableItemBackground});
                selector = styledAttributes.getResourceId(0, 0);
                styledAttributes.recycle();
                itemView.setBackgroundResource(selector);
            }
        }
    }
}
