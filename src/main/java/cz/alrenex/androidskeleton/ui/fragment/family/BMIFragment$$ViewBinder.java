/*
 * Finds the five views of the BMI screen in the given source and stores them in the matching
 * fields of the target fragment, then sets those fields back to null on unbind. bind has to run
 * after the fragment's layout exists, since each lookup is required and fails when its id is
 * absent.
 */
package cz.alrenex.androidskeleton.ui.fragment.family;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cz.alrenex.androidskeleton.ui.view.BMIView;

import nhvisions.familycare.R;

public class BMIFragment$$ViewBinder<T extends cz.alrenex.androidskeleton.ui.fragment.family.BMIFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is looked up and then cast to its field's type. The quoted field name is what the
   * error reports if the id is missing or the view has the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_bmi, "field 'bmiView'");
    target.bmiView = finder.castView(view, R.id.view_bmi, "field 'bmiView'");
    view = finder.findRequiredView(source, R.id.txt_low_weight, "field 'lowWeight'");
    target.lowWeight = finder.castView(view, R.id.txt_low_weight, "field 'lowWeight'");
    view = finder.findRequiredView(source, R.id.txt_normal_weight, "field 'normalWeight'");
    target.normalWeight = finder.castView(view, R.id.txt_normal_weight, "field 'normalWeight'");
    view = finder.findRequiredView(source, R.id.txt_high_weight, "field 'highWeight'");
    target.highWeight = finder.castView(view, R.id.txt_high_weight, "field 'highWeight'");
    view = finder.findRequiredView(source, R.id.txt_ultra_high_weight, "field 'ultraHighWeight'");
    target.ultraHighWeight = finder.castView(view, R.id.txt_ultra_high_weight, "field 'ultraHighWeight'");
  }

  /**
   * Clearing every field stops the fragment from holding on to views after its view is gone. The
   * fields stay null until bind runs again.
   */
  @Override public void unbind(T target) {
    target.bmiView = null;
    target.lowWeight = null;
    target.normalWeight = null;
    target.highWeight = null;
    target.ultraHighWeight = null;
  }
}
