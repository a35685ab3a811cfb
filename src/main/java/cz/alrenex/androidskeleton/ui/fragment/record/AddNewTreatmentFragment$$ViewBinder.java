/*
 * Finds each view that AddNewTreatmentFragment needs in the inflated layout, casts it to the
 * field's type and stores it in that field. It also sends clicks on the regularity, treatment type
 * and add buttons to the fragment's handlers. bind must run after the layout exists and before any
 * of these fields are read. unbind sets the view fields back to null, so the fragment holds no
 * views once its view is gone.
 */
package cz.alrenex.androidskeleton.ui.fragment.record;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import nhvisions.familycare.R;

public class AddNewTreatmentFragment$$ViewBinder<T extends AddNewTreatmentFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is not in the
    // layout, so every id listed here must exist in the layout that source holds.
    view = finder.findRequiredView(source, R.id.edit_name, "field 'editName'");
    target.editName = finder.castView(view, R.id.edit_name, "field 'editName'");
    view = finder.findRequiredView(source, R.id.btn_notification, "field 'spnNotification'");
    target.spnNotification = finder.castView(view, R.id.btn_notification, "field 'spnNotification'");
    view = finder.findRequiredView(source, R.id.edit_cause, "field 'editCause'");
    target.editCause = finder.castView(view, R.id.edit_cause, "field 'editCause'");
    view = finder.findRequiredView(source, R.id.edit_from, "field 'editFrom'");
    target.editFrom = finder.castView(view, R.id.edit_from, "field 'editFrom'");
    view = finder.findRequiredView(source, R.id.edit_to, "field 'editTo'");
    target.editTo = finder.castView(view, R.id.edit_to, "field 'editTo'");
    view = finder.findRequiredView(source, R.id.btn_regularity, "field 'btnRegularity' and method 'onRegularityClick'");
    target.btnRegularity = finder.castView(view, R.id.btn_regularity, "field 'btnRegularity'");
    // DebouncingOnClickListener ignores further clicks until the main thread runs the reset it
    // posts after the first one, so a quick double tap fires the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onRegularityClick();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_food_taking, "field 'spnFoodTaking'");
    target.spnFoodTaking = finder.castView(view, R.id.btn_food_taking, "field 'spnFoodTaking'");
    view = finder.findRequiredView(source, R.id.view_recycler, "field 'viewRecycler'");
    target.viewRecycler = finder.castView(view, R.id.view_recycler, "field 'viewRecycler'");
    view = finder.findRequiredView(source, R.id.btn_treatment_type, "field 'btnTreatmentType' and method 'onTreatmentTypeClick'");
    target.btnTreatmentType = finder.castView(view, R.id.btn_treatment_type, "field 'btnTreatmentType'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onTreatmentTypeClick();
      }
    });
    // The add button is bound only for its click handler; the fragment keeps no field for it.
    view = finder.findRequiredView(source, R.id.btn_add_new_top, "method 'onAddTimeAmountClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onAddTimeAmountClick();
      }
    });
  }

  /**
   * Only the view fields are cleared here; the listeners set in bind are left on the views.
   */
  @Override public void unbind(T target) {
    target.editName = null;
    target.spnNotification = null;
    target.editCause = null;
    target.editFrom = null;
    target.editTo = null;
    target.btnRegularity = null;
    target.spnFoodTaking = null;
    target.viewRecycler = null;
    target.btnTreatmentType = null;
  }
}
