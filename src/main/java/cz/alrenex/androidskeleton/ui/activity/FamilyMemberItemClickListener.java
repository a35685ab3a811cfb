/*
 * Routes a tap on a health-type row of FamilyMemberActivity to the screen for that row. Positions
 * map to fixed screens, so the order of healthTypes in the adapter must match the cases below.
 * Most rows start an activity through BaseFragmentActivity.createIntent with the member card's id
 * and set isAnimating first; four rows show an edit dialog instead.
 */
package cz.alrenex.androidskeleton.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cz.alrenex.androidskeleton.domain.model.HealthType;
import cz.alrenex.androidskeleton.ui.activity.base.BaseFragmentActivity;
import cz.alrenex.androidskeleton.ui.fragment.AddMenstruationFragment;
import cz.alrenex.androidskeleton.ui.fragment.dialog.RecordEditDialogFragment;
import cz.alrenex.androidskeleton.ui.fragment.record.AddDoctorVisitFragment;
import cz.alrenex.androidskeleton.ui.fragment.record.AddNewTreatmentFragment;
import cz.alrenex.androidskeleton.ui.fragment.record.AddRecordFragment;
import cz.alrenex.androidskeleton.ui.view.ItemClickSupport;

final class FamilyMemberItemClickListener implements ItemClickSupport.OnItemClickListener {
  private final FamilyMemberActivity activity;

  @Override
  public final void onItemClick(RecyclerView parent, int position, View v) {
    FamilyMemberActivity activity = this.activity;
    // The position indexes healthTypes directly, so an index out of range throws before the switch
    // is reached.
    HealthType healthType = activity.healthAdapter.healthTypes.get(position);
    Bundle bundle = new Bundle();
    bundle.putParcelable("arg_type", healthType);
    // This default bundle is used only by positions 0 and 10; the other cases replace it or do not
    // use it.
    bundle.putParcelable("arg_card", activity.card);

    String f = null;
    switch (position) {
      case 0:
        f = AddNewTreatmentFragment.class.getName();
        activity.isAnimating = true;
        break;
      case 1:
        activity.isAnimating = true;
        bundle = AddDoctorVisitFragment.newInstance(null, activity.card);
        f = AddDoctorVisitFragment.class.getName();
        break;
      case 2:
      case 4:
      case 7:
      case 8:
        activity.isAnimating = true;
        // These four positions build their own arguments from the card, position and type, start
        // AddRecordFragment and return early.
        bundle = AddRecordFragment.createAddArguments(activity.card, position, healthType);
        activity.startActivity(BaseFragmentActivity.createIntent(activity, AddRecordFragment.class.getName(), bundle, activity.card.getId()));
        return;
      case 3:
      case 5:
      case 6:
      case 9:
        // The dialog rows start no activity and leave isAnimating unchanged.
        RecordEditDialogFragment recordEditDialogFragment = RecordEditDialogFragment.newInstance(position, healthType);
        recordEditDialogFragment.show(activity.getSupportFragmentManager(), RecordEditDialogFragment.TAG);
        return;
      case 10:
        activity.isAnimating = true;
        f = AddMenstruationFragment.class.getName();
        break;
    }
    // f stays null for any position outside the listed cases, so such a tap does nothing.
    if (f != null) {
      activity.startActivity(BaseFragmentActivity.createIntent(activity, f, bundle, activity.card.getId()));
    }
  }

  FamilyMemberItemClickListener(FamilyMemberActivity activity) {
    this.activity = activity;
  }
}
