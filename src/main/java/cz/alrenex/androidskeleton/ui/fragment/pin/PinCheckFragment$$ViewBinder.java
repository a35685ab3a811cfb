/*
 * Binds PinCheckFragment's current-PIN input to edit_old_pin after the base binder's shared
 * fields, and nulls it on unbind. A missing id fails at bind time.
 */
package cz.alrenex.androidskeleton.ui.fragment.pin;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import nhvisions.familycare.R;

public class PinCheckFragment$$ViewBinder<T extends PinCheckFragment> extends PinFragment$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.edit_old_pin, "field 'oldPin'");
    target.oldPin = finder.castView(view, R.id.edit_old_pin, "field 'oldPin'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.oldPin = null;
  }
}
