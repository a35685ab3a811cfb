/*
 * Binds the four views every PIN screen shares to their fields and nulls them on unbind: the
 * positive, neutral and negative buttons and the title. The subclass binders call this class's
 * bind and unbind first, then handle their own fields. Each lookup uses findRequiredView, so a
 * layout missing any of these ids fails at bind time.
 */
package cz.alrenex.androidskeleton.ui.fragment.pin;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import nhvisions.familycare.R;

public class PinFragment$$ViewBinder<T extends PinFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // The description string names the field in the error raised when the view is absent.
    view = finder.findRequiredView(source, R.id.btn_positive, "field 'positiveButton'");
    target.positiveButton = finder.castView(view, R.id.btn_positive, "field 'positiveButton'");
    view = finder.findRequiredView(source, R.id.btn_neutral, "field 'neutralButton'");
    target.neutralButton = finder.castView(view, R.id.btn_neutral, "field 'neutralButton'");
    view = finder.findRequiredView(source, R.id.btn_negative, "field 'negativeButton'");
    target.negativeButton = finder.castView(view, R.id.btn_negative, "field 'negativeButton'");
    view = finder.findRequiredView(source, R.id.txt_title, "field 'title'");
    target.title = finder.castView(view, R.id.txt_title, "field 'title'");
  }

  /**
   * No super call, because this binder is the root of the chain.
   */
  @Override public void unbind(T target) {
    target.positiveButton = null;
    target.neutralButton = null;
    target.negativeButton = null;
    target.title = null;
  }
}
