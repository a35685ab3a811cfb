/*
 * Binds EmailLoginFragment's password toggle button, password and email inputs, and info text from
 * views under source, and sends clicks on the toggle button to togglePasswordVisibility; unbind
 * clears the four fields.
 */
package cz.alrenex.androidskeleton.ui.fragment.login;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import nhvisions.familycare.R;

public class EmailLoginFragment$$ViewBinder<T extends EmailLoginFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_toggle_password, "field 'togglePasswordVisibilityButton' and method 'togglePasswordVisibility'");
    target.togglePasswordVisibilityButton = finder.castView(view, R.id.btn_toggle_password, "field 'togglePasswordVisibilityButton'");
    // DebouncingOnClickListener collapses quick repeated clicks into one doClick, so a burst of
    // taps toggles the password only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is final so that this listener can still reach the fragment after bind returns.
        target.togglePasswordVisibility();
      }
    });
    view = finder.findRequiredView(source, R.id.edit_password, "field 'passwordInput'");
    target.passwordInput = finder.castView(view, R.id.edit_password, "field 'passwordInput'");
    view = finder.findRequiredView(source, R.id.edit_email, "field 'emailInput'");
    target.emailInput = finder.castView(view, R.id.edit_email, "field 'emailInput'");
    view = finder.findRequiredView(source, R.id.txt_info, "field 'info'");
    target.info = finder.castView(view, R.id.txt_info, "field 'info'");
  }

  /**
   * Only the fields are cleared; the click listener stays set on the toggle button view.
   */
  @Override public void unbind(T target) {
    target.togglePasswordVisibilityButton = null;
    target.passwordInput = null;
    target.emailInput = null;
    target.info = null;
  }
}
