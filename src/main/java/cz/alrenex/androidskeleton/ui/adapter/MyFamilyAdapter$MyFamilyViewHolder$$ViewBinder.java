/*
 * Binds the views of a MyFamilyAdapter.MyFamilyViewHolder: avatar, name, the actual-healing and
 * no-healing texts, and a two-slot notificationViews array. Every lookup is required, so the
 * layout must hold all six ids. unbind nulls each field, including the array reference.
 */
package cz.alrenex.androidskeleton.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import nhvisions.familycare.R;

public class MyFamilyAdapter$MyFamilyViewHolder$$ViewBinder<T extends MyFamilyAdapter.MyFamilyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_avatar, "field 'avatar'");
    target.avatar = finder.castView(view, R.id.img_avatar, "field 'avatar'");
    view = finder.findRequiredView(source, R.id.txt_name, "field 'name'");
    target.name = finder.castView(view, R.id.txt_name, "field 'name'");
    view = finder.findRequiredView(source, R.id.txt_actual_healing, "field 'actualHealing'");
    target.actualHealing = finder.castView(view, R.id.txt_actual_healing, "field 'actualHealing'");
    view = finder.findRequiredView(source, R.id.txt_no_healing, "field 'noHealing'");
    target.noHealing = finder.castView(view, R.id.txt_no_healing, "field 'noHealing'");
    // notificationViews becomes a two-element array with txt_first at index 0 and txt_second at
    // index 1, both typed as TextView.
    target.notificationViews = ButterKnife.Finder.arrayOf(
        finder.<TextView>findRequiredView(source, R.id.txt_first, "field 'notificationViews'"), 
        finder.<TextView>findRequiredView(source, R.id.txt_second, "field 'notificationViews'")
    );
  }

  @Override public void unbind(T target) {
    target.avatar = null;
    target.name = null;
    target.actualHealing = null;
    target.noHealing = null;
    target.notificationViews = null;
  }
}
