/*
 * Shows a titled list of medical records in a RecyclerView: a header carrying the title, record
 * rows, and a "show all" row. ViewUtils works out the row count and view types from the items and
 * the limited and expandable flags. setLoading sets expandable, which controls whether the header
 * is clickable and shows its history label. onAction sets limited and redraws everything. A record
 * row shows either a date range or a name, with an optional subname and due text.
 */
package cz.alrenex.androidskeleton.ui.adapter;

import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cz.alrenex.androidskeleton.domain.model.Record;
import cz.alrenex.androidskeleton.ui.fragment.family.ActionCallback;
import cz.alrenex.androidskeleton.utils.HealthFormatUtils;
import cz.alrenex.androidskeleton.utils.ListUtils;
import cz.alrenex.androidskeleton.utils.ViewUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.LinkedList;
import java.util.List;

import nhvisions.familycare.R;

public class RecordAdapter extends RecyclerView.Adapter implements LoadingView, ActionCallback {


    public static final String TAG = RecordAdapter.class.getName();

    /**
     * Record rows map to items at position minus one, because position 0 is the header.
     */
    public final List<Record> items;
    private final String title;
    public boolean expandable = false;
    private boolean limited = false;
    /**
     * MEDIUM date style in the device's default locale, shared by all rows.
     */
    private DateFormat dateFormat = SimpleDateFormat.getDateInstance(DateFormat.MEDIUM);

    public RecordAdapter(String title) {
        this.title = title;
        items = new LinkedList<>();
    }

    @Override
    public final int getItemCount() {
        return ViewUtils.getItemCount(items, limited, expandable);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v = ViewUtils.inflateForViewType(viewGroup, viewType, R.layout.item_medical_treatment_simple);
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
                Record record = items.get(position - 1);
                // Records of type 10 show a from–to range built from getDate and getSecondDate.
                // The record name moves to the subname line, and the due text is hidden.
                if (record.getType() == 10) {
                    holder.name.setText(dateFormat.format(record.getDate()));
                    holder.name.append(" - ");
                    holder.name.append(dateFormat.format(record.getSecondDate()));
                    if (!TextUtils.isEmpty(record.getName())) {
                        holder.subname.setText(record.getName());
                        holder.subname.setVisibility(View.VISIBLE);
                    } else {
                        holder.subname.setVisibility(View.GONE);
                    }
                    holder.warningDate.setVisibility(View.GONE);

                } else {
                    // Binds the holder's fields to the row views again before they are written.
                    holder.bindViews();
                    holder.name.setText(record.getName());
                    if (!TextUtils.isEmpty(record.getSubname())) {
                        holder.subname.setText(record.getSubname());
                        holder.subname.setVisibility(View.VISIBLE);
                    } else {
                        holder.subname.setVisibility(View.GONE);
                    }

                    // A missing date or one at or before the epoch hides the warning text.
                    if (record.getDate() != null && record.getDate().getTime() > 0) {
                        // The formatter receives a one-element array that starts as true, a form
                        // that lets it hand a flag back.
                        boolean[] interval = new boolean[]{true};
                        CharSequence text = HealthFormatUtils.recordDueText(holder.itemView.getContext(), record, interval);

                        holder.warningDate.setText(text);
                        holder.warningDate.setVisibility(View.VISIBLE);
                    } else {
                        holder.warningDate.setVisibility(View.GONE);
                    }
                }

                break;
        }
    }


    @Override
    public final void onAction() {
        // Nothing in this class clears limited again. A full refresh follows because getItemCount
        // and getItemViewType both read the flag.
        limited = true;
        notifyDataSetChanged();
    }

    /**
     * The record shown at the adapter position; position 0 is the header.
     */
    public final Record getRecord(Integer position) {
        // The Integer argument is unboxed for the subtraction, so a null throws.
        return items.get(position - 1);
    }

    /**
     * Always clears first; a null list empties the data.
     */
    public final void setRecords(List<Record> records) {
        // The list instance is kept and only its contents are replaced, so the final items field
        // always refers to the same list.
        this.items.clear();
        if (records != null) {
            this.items.addAll(records);
        }
        notifyDataSetChanged();

    }

    @Override
    public final void setLoading(boolean loading) {
        // With no records the whole list is redrawn; otherwise only the header at position 0 is
        // rebound to pick up the new state.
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
        @Bind(R.id.txt_date)
        TextView warningDate;
        @Bind(R.id.txt_subname)
        TextView subname;

        // view types: 0 header, 1 record row, 2 "show all" row
        public ViewHolder(View itemView, int viewType) {
            super(itemView);
            if (viewType == 1) {
                bindViews();
            } else if (viewType == 2) {
                TextView actionTitle = (TextView) itemView;
                // The "show all" text is set once, when the holder is created, using the record
                // count at that moment.
                actionTitle.setText(itemView.getContext().getString(R.string.show_all, items.size()));
            } else if (viewType == 0) {
                // The local title TextView hides the field here, so RecordAdapter.this.title is
                // needed to reach the adapter's title string.
                TextView title = (TextView) itemView.findViewById(R.id.txt_title);
                title.setText(RecordAdapter.this.title);
                bindHeader();
            }
        }

        // Header look follows expandable each time the header is bound.
        final void bindHeader() {
            itemView.setClickable(expandable);
            itemView.findViewById(R.id.txt_history).setVisibility(expandable ? View.VISIBLE : View.GONE);
            if (!expandable) {
                // A non-expandable header also drops any click listener and touch background from
                // an earlier bind.
                itemView.setOnClickListener(null);
                itemView.setBackgroundColor(Color.TRANSPARENT);
            } else {
                int selector;
                // Resolves the theme's selectableItemBackground to a resource id for touch
                // feedback. recycle() must follow because TypedArray instances are pooled.
                TypedArray styledAttributes = itemView.getContext().obtainStyledAttributes(new int[]{android.R.attr.selectableItemBackground});
                selector = styledAttributes.getResourceId(0, 0);
                styledAttributes.recycle();
                itemView.setBackgroundResource(selector);
            }
        }

        /**
         * Binds the name, date and subname fields through ButterKnife. It is called for record
         * rows only, from the constructor and from onBindViewHolder.
         */
        final void bindViews() {
            ButterKnife.bind(this, itemView);
        }
    }
}
