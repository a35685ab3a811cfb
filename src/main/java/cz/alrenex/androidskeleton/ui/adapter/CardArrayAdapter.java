/*
 * Shows Card items as one-line text rows, for both the normal and the drop-down view. When a query
 * is set, it bolds the first place in each card name where the query occurs. Case and accents are
 * stripped from both the name and the query before the search, and the index found in that
 * normalized text is applied as a span on the original name.
 */
package cz.alrenex.androidskeleton.ui.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cz.alrenex.androidskeleton.domain.model.Card;
import cz.alrenex.androidskeleton.ui.base.DoctorAdapter;

import nhvisions.familycare.R;

public class CardArrayAdapter<T> extends DoctorAdapter<Card> {


    public static final String TAG = CardArrayAdapter.class.getName();

    /**
     * Resource id 0 is passed because getView below inflates its own layout.
     */
    public CardArrayAdapter(Context context, Card[] objects) {
        super(context, 0, objects);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // Drop-down rows reuse getView, so the open spinner list looks the same as the selected
        // item.
        return getView(position, convertView, parent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
        }

        TextView view = (TextView) convertView.findViewById(android.R.id.text1);

        view.setTextColor(ContextCompat.getColor(context, R.color.text_color_secondary));
        String name = getItem(position).getName();
        // A null or empty query shows the name unchanged.
        if (TextUtils.isEmpty(query)) {
            view.setText(name);
        } else {
            // bold the part of the name that matches the query, ignoring accents and case
            SpannableString text = new SpannableString(name);
            String removedAccent = removeAccents(name).toLowerCase();
            String insertedAccent = removeAccents(String.valueOf(query)).toLowerCase();
            new StringBuilder("getView: ").append(removedAccent).append("  /  ").append(insertedAccent);
            // Example: name "Anna Berg" and query "ber" become "anna berg" and "ber", so
            // beginIndex is 5 and the bold span covers characters 5 to 8 of the name. A query that
            // is not found leaves the name plain.
            int beginIndex = removedAccent.indexOf(insertedAccent);
            if (beginIndex >= 0) {
                text.setSpan(new StyleSpan(Typeface.BOLD), beginIndex, beginIndex + query.length(), 0);
            }
            view.setText(text);
        }

        return convertView;
    }
}
