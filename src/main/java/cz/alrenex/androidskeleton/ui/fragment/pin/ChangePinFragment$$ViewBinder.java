/*
 * Binds ChangePinFragment's two PIN input fields to the edit_new_pin and edit_new_pin_confirm
 * views, and clears them again on unbind. The base binder handles the shared buttons and title.
 * findRequiredView fails at bind time if either id is missing from the inflated layout.
 */
package cz.alrenex.androidskeleton.ui.fragment.pin;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import nhvisions.familycare.R;

public class ChangePinFragment$$ViewBinder<T extends ChangePinFragment> extends PinFragment$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    // The base binder fills the four shared fields first; this class then adds only the two PIN
    // inputs.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.edit_new_pin, "field 'newPin'");
    target.newPin = finder.castView(view, R.id.edit_new_pin, "field 'newPin'");
    view = finder.findRequiredView(source, R.id.edit_new_pin_confirm, "field 'newPinConfirm'");
    target.newPinConfirm = finder.castView(view, R.id.edit_new_pin_confirm, "field 'newPinConfirm'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Dropping the references after unbind stops the fragment from keeping destroyed views alive.
    target.newPin = null;
    target.newPinConfirm = null;
  }
}
