/*
 * Binds NewPinFragment's single PIN input to the edit_new_pin view after the base binder sets up
 * the shared buttons and title, and nulls it on unbind.
 */
package cz.alrenex.androidskeleton.ui.fragment.pin;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import nhvisions.familycare.R;

public class NewPinFragment$$ViewBinder<T extends NewPinFragment> extends PinFragment$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.edit_new_pin, "field 'newPin'");
    target.newPin = finder.castView(view, R.id.edit_new_pin, "field 'newPin'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.newPin = null;
  }
}
