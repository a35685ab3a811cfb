/*
 * ButterKnife binder that stores the required txt_line_1, txt_line_2 and switch_1 views of a row
 * in the holder's three fields. Each view must exist in the row layout, or the lookup fails and
 * names the missing field. unbind nulls all three fields.
 */
package cz.alrenex.androidskeleton.ui.fragment;

import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import nhvisions.familycare.R;

public class SettingsViewHolder$$ViewBinder<T extends cz.alrenex.androidskeleton.ui.fragment.SettingsViewHolder> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    ((T)target).firstLine = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txt_line_1, "field 'firstLine'"), R.id.txt_line_1, "field 'firstLine'");
    ((T)target).secondaryLine = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txt_line_2, "field 'secondaryLine'"), R.id.txt_line_2, "field 'secondaryLine'");
    ((T)target).switchView = (SwitchCompat) finder.castView((View) finder.findRequiredView(source, R.id.switch_1, "field 'switchView'"), R.id.switch_1, "field 'switchView'");
  }

  @Override public void unbind(T target) {
    target.firstLine = null;
    target.secondaryLine = null;
    target.switchView = null;
  }
}
