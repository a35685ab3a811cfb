/*
 * Binds MyProfileFragment's container field to the view with id item_container in source, and
 * clears the field again in unbind. A missing id makes findRequiredView throw.
 */
package cz.alrenex.androidskeleton.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import nhvisions.familycare.R;

public class MyProfileFragment$$ViewBinder<T extends MyProfileFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.item_container, "field 'container'");
        target.container = finder.castView(view, R.id.item_container, "field 'container'");
    }

    @Override
    public void unbind(T target) {
        target.container = null;
    }
}
