/*
 * Spinner that reports a selection even when the chosen position is already selected. Spinner
 * itself does not notify for an unchanged selection. So both setSelection overloads note
 * beforehand whether the position is unchanged. If so, and a listener is registered, they call
 * onItemSelected themselves after the normal selection.
 */
package cz.alrenex.androidskeleton.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Spinner;

public class NoDefaultSpinner extends Spinner {
    public NoDefaultSpinner(Context context) {
        super(context);
    }

    public NoDefaultSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoDefaultSpinner(Context context, AttributeSet attrs, int  defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setSelection(int position, boolean animate) {
        // Must be captured before super.setSelection, after which the positions would always be
        // equal.
        boolean sameSelected = position == getSelectedItemPosition();
        super.setSelection(position, animate);
        if (sameSelected && null != getOnItemSelectedListener()) {
            // Programmatically trigger the listener
            getOnItemSelectedListener().onItemSelected(this, getSelectedView(), position, getSelectedItemId());
        }
    }

    @Override
    public void setSelection(int position) {
        boolean sameSelected = position == getSelectedItemPosition();
        super.setSelection(position);
        if (sameSelected && null != getOnItemSelectedListener()) {
            // Programmatically trigger the listener
            getOnItemSelectedListener().onItemSelected(this, getSelectedView(), position, getSelectedItemId());
        }
    }
}
