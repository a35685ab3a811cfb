/*
 * List adapter that shows each item's toString() in a one-line text row. getFilter returns
 * whatever Filter has been assigned to the public filter field. Items are replaced as a whole
 * through setItems, which tells attached views to refresh or that the data is invalid.
 */
package cz.alrenex.androidskeleton.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import java.util.List;

public class GenericListAdapter<T> extends BaseAdapter implements Filterable {


    public static final String TAG = GenericListAdapter.class.getName();
    public Filter filter;
    List<T> items;
    Context context;

    public GenericListAdapter(Context context) {
        this.context = context;

    }

    @Override
    public int getCount() {
        // Until setItems is called the list is null, and the adapter reports zero rows.
        return items != null ? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so an id does not stay with an item when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
        }

        TextView textView1 = (TextView) convertView.findViewById(android.R.id.text1);
        textView1.setText(getItem(position).toString());

        return convertView;
    }

    @Override
    public Filter getFilter() {
        // Returns null unless a caller has assigned filter.
        return filter;
    }

    public final void setItems(List<T> items) {
        this.items = items;
        // The list must not be null, since size() is called on it. An empty list invalidates the
        // data instead of reporting a change.
        if (items.size() > 0) {
            notifyDataSetChanged();
        } else {
            notifyDataSetInvalidated();
        }
    }
}
