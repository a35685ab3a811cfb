/*
 * Lists premium functions in a RecyclerView below one header row. Position 0 uses the header
 * layout, and each later position shows one function's title and price. Bought functions are
 * struck through and their rows are not clickable. markBought flags a function by its SKU and
 * redraws only that row. The caller fills the public functions list.
 */
package cz.alrenex.androidskeleton.ui.adapter;

import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cz.alrenex.androidskeleton.domain.model.helper.PremiumFunction;
import cz.alrenex.androidskeleton.utils.ViewUtils;

import java.util.List;

import nhvisions.familycare.R;

public class PremiumAdapter extends RecyclerView.Adapter {

    public static final String TAG = PremiumAdapter.class.getName();

    public List<PremiumFunction> functions;

    @Override
    public final int getItemCount() {
        // One extra row is added for the header, so 3 functions give 4 rows. A null list gives no
        // rows, not even the header.
        return functions != null ? functions.size() + 1 : 0;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        ViewHolder holder = new ViewHolder(ViewUtils.inflate(viewGroup, viewType == 0 ? R.layout.item_premium_header : R.layout.item_premium_value));
        return holder;
    }

    @Override
    public final int getItemViewType(int position) {
        // View type 0 is the header; every other position is type 1, a function row.
        return position == 0 ? 0 : 1;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder v, int position) {
        ViewHolder holder = (ViewHolder) v;
        switch (v.getItemViewType()) {
            case 0:
                break;
            case 1:
                // Positions are shifted by one for the header, so position 1 reads
                // functions.get(0).
                PremiumFunction function = functions.get(position - 1);
                // The holder's views are bound optionally and can be null; in that case the row is
                // left as inflated.
                if (holder.name == null || holder.price == null) {
                    return;
                }

                // Both branches are needed because holders are recycled. The strike-through flag
                // is OR-ed in for bought items and masked out otherwise, so a reused row never
                // keeps the previous item's flag.
                if (function.isBought()) {
                    holder.name.setPaintFlags(holder.name.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    holder.price.setPaintFlags(holder.price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                } else {
                    holder.name.setPaintFlags(holder.name.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                    holder.price.setPaintFlags(holder.price.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                }

                // A bought function's row stops taking clicks; the flag is set on every bind for
                // the same recycling reason.
                holder.itemView.setClickable(!function.isBought());
                holder.name.setText(function.getTitle());
                holder.price.setText(function.getPrice());
                break;

        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.txt_name)
        TextView name;
        @Bind(R.id.txt_price)
        TextView price;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


    }

    /**
     * Marks as bought the first function whose SKU equals productId, and redraws only that row.
     * The notified position is the function's list index plus one for the header. An unknown id
     * changes nothing.
     */
    public final void markBought(String productId) {
        for (PremiumFunction function : functions) {
            new StringBuilder("functionBought() called with: " + "productId = [" + productId + "]").append(" / ").append(function.getSku());
            if (function.getSku().equals(productId)) {
                function.setBought(true);
                notifyItemChanged(functions.indexOf(function) + 1);
                break;
            }
        }
    }
}
