/*
 * Binds ManagePinFragment's edit and remove buttons to btn_edit and btn_remove after the base
 * binder's shared fields, and releases them on unbind. findRequiredView fails if either id is
 * absent from the layout.
 */
package cz.alrenex.androidskeleton.ui.fragment.pin;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import nhvisions.familycare.R;

public class ManagePinFragment$$ViewBinder<T extends ManagePinFragment> extends PinFragment$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.btn_edit, "field 'editPin'");
    target.editPin = finder.castView(view, R.id.btn_edit, "field 'editPin'");
    view = finder.findRequiredView(source, R.id.btn_remove, "field 'removePin'");
    target.removePin = finder.castView(view, R.id.btn_remove, "field 'removePin'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Clearing the references lets the destroyed views be collected while the fragment object
    // lives on.
    target.editPin = null;
    target.removePin = null;
  }
}
