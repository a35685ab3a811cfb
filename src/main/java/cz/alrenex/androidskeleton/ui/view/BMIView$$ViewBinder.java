/*
 * Binds BMIView's ring image, handle image and BMI label from the inflated layout. It throws if
 * any of the three ids is missing.
 */
package cz.alrenex.androidskeleton.ui.view;

import android.view.View;

import butterknife.ButterKnife;

import nhvisions.familycare.R;

public class BMIView$$ViewBinder<T extends BMIView>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_ring, "field 'ring'");
    target.ring = finder.castView(view, R.id.img_ring, "field 'ring'");
    view = finder.findRequiredView(source, R.id.img_handle, "field 'handle'");
    target.handle = finder.castView(view, R.id.img_handle, "field 'handle'");
    view = finder.findRequiredView(source, R.id.txt_bmi, "field 'label'");
    target.label = finder.castView(view, R.id.txt_bmi, "field 'label'");
  }

  /**
   * Clears all three references so the view does not keep the released children.
   */
  @Override public void unbind(T target) {
    target.ring = null;
    target.handle = null;
    target.label = null;
  }
}
