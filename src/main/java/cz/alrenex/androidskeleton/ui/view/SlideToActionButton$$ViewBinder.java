/*
 * Binds SlideToActionButton's handle image and label text to the views with ids img_handle and
 * txt_text found in source. The finder fails if either view is missing. unbind clears both fields.
 * The button's attribute and touch code reads both fields, so bind runs before either.
 */
package cz.alrenex.androidskeleton.ui.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import nhvisions.familycare.R;

public class SlideToActionButton$$ViewBinder<T extends SlideToActionButton> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_handle, "field 'handle'");
    target.handle = finder.castView(view, R.id.img_handle, "field 'handle'");
    view = finder.findRequiredView(source, R.id.txt_text, "field 'buttonText'");
    target.buttonText = finder.castView(view, R.id.txt_text, "field 'buttonText'");
  }

  @Override public void unbind(T target) {
    target.handle = null;
    target.buttonText = null;
  }
}
