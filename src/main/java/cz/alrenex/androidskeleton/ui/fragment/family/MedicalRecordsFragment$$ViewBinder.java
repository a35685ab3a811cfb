/*
 * Binds the views of an inflated MedicalRecordsFragment layout to the fragment's fields, and
 * clears those fields again later. bind looks up eleven RecyclerViews and the empty view by
 * resource id through the ButterKnife finder. It casts each RecyclerView to its field type. unbind
 * sets the same twelve fields back to null. bind must run once the layout exists and before the
 * fragment touches these fields, and unbind is the matching step when the view goes away.
 */
package cz.alrenex.androidskeleton.ui.fragment.family;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import nhvisions.familycare.R;

public class MedicalRecordsFragment$$ViewBinder<T extends MedicalRecordsFragment> implements ButterKnife.ViewBinder<T> {
  @Override 
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each pair of lines reuses this one local. findRequiredView fails with the quoted field
    // description when the id is absent from source, and castView turns the found View into the
    // field's RecyclerView type. Every id is looked up on its own, so the order of the pairs does
    // not change the result.
    View view;
    view = finder.findRequiredView(source, R.id.view_treatments_recycler, "field 'treatmentsRecycler'");
    target.treatmentsRecycler = finder.castView(view, R.id.view_treatments_recycler, "field 'treatmentsRecycler'");
    view = finder.findRequiredView(source, R.id.view_doctor_recycler, "field 'doctorRecycler'");
    target.doctorRecycler = finder.castView(view, R.id.view_doctor_recycler, "field 'doctorRecycler'");
    view = finder.findRequiredView(source, R.id.view_allergy_recycler, "field 'allergyRecycler'");
    target.allergyRecycler = finder.castView(view, R.id.view_allergy_recycler, "field 'allergyRecycler'");
    view = finder.findRequiredView(source, R.id.view_prevent_recycler, "field 'preventRecycler'");
    target.preventRecycler = finder.castView(view, R.id.view_prevent_recycler, "field 'preventRecycler'");
    view = finder.findRequiredView(source, R.id.view_vaccine_recycler, "field 'vaccineRecycler'");
    target.vaccineRecycler = finder.castView(view, R.id.view_vaccine_recycler, "field 'vaccineRecycler'");
    view = finder.findRequiredView(source, R.id.view_birth_defects_recycler, "field 'birthDefectsRecycler'");
    target.birthDefectsRecycler = finder.castView(view, R.id.view_birth_defects_recycler, "field 'birthDefectsRecycler'");
    view = finder.findRequiredView(source, R.id.view_diseases_recycler, "field 'diseasesRecycler'");
    target.diseasesRecycler = finder.castView(view, R.id.view_diseases_recycler, "field 'diseasesRecycler'");
    view = finder.findRequiredView(source, R.id.view_operation_recycler, "field 'operationRecycler'");
    target.operationRecycler = finder.castView(view, R.id.view_operation_recycler, "field 'operationRecycler'");
    view = finder.findRequiredView(source, R.id.view_past_diseases_recycler, "field 'pastDiseasesRecycler'");
    target.pastDiseasesRecycler = finder.castView(view, R.id.view_past_diseases_recycler, "field 'pastDiseasesRecycler'");
    view = finder.findRequiredView(source, R.id.view_others_recycler, "field 'othersRecycler'");
    target.othersRecycler = finder.castView(view, R.id.view_others_recycler, "field 'othersRecycler'");
    view = finder.findRequiredView(source, R.id.view_menstruation_recycler, "field 'menstruationRecycler'");
    target.menstruationRecycler = finder.castView(view, R.id.view_menstruation_recycler, "field 'menstruationRecycler'");
    // The empty view uses the platform id android.R.id.empty rather than an app id, and it is
    // stored as a plain View, so it needs no cast step.
    view = finder.findRequiredView(source, android.R.id.empty, "field 'emptyView'");
    target.emptyView = view;
  }

  @Override 
  public void unbind(T target) {
    // Nulls the same twelve fields that bind filled, so the fragment keeps no reference to the old
    // view hierarchy; any field added to bind needs a matching line here.
    target.treatmentsRecycler = null;
    target.doctorRecycler = null;
    target.allergyRecycler = null;
    target.preventRecycler = null;
    target.vaccineRecycler = null;
    target.birthDefectsRecycler = null;
    target.diseasesRecycler = null;
    target.operationRecycler = null;
    target.pastDiseasesRecycler = null;
    target.othersRecycler = null;
    target.menstruationRecycler = null;
    target.emptyView = null;
  }
}
