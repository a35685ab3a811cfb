/*
 * Fills TipDetailFragment's title, text and image fields from the inflated view, casting each one
 * to its field type. findRequiredView throws if an id is absent, so the layout must contain all
 * three views.
 */
package cz.alrenex.androidskeleton.ui.fragment.tips;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import nhvisions.familycare.R;

public class TipDetailFragment$$ViewBinder<T extends TipDetailFragment>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_title, "field 'title'");
    target.title = finder.castView(view, R.id.txt_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.txt_text, "field 'text'");
    target.text = finder.castView(view, R.id.txt_text, "field 'text'");
    view = finder.findRequiredView(source, R.id.img_image, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.img_image, "field 'imageView'");
  }

  /**
   * Clears each bound reference so the fragment does not keep the old views after they are
   * destroyed.
   */
  @Override public void unbind(T target) {
    target.title = null;
    target.text = null;
    target.imageView = null;
  }
}
