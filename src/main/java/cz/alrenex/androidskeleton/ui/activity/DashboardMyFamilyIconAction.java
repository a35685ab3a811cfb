/*
 * Rx action that switches the dashboard's My Family button icon between a notification variant and
 * the plain one, based on a Boolean emission.
 */
package cz.alrenex.androidskeleton.ui.activity;

import android.graphics.drawable.Drawable;

import cz.alrenex.androidskeleton.ui.view.DashboardView;

import rx.functions.Action1;

import nhvisions.familycare.R;

final class DashboardMyFamilyIconAction implements Action1 {
  private final DashboardActivity activity;

  @Override
  public final void call(Object isNotify) {
    DashboardActivity activity = this.activity;
    final Drawable drawable;
    DashboardView dashboard = activity.dashboard;
    // The value is unboxed after the cast, so a null emission throws NullPointerException instead
    // of picking the plain icon.
    if ((Boolean) isNotify) {
      drawable = android.support.v4.content.ContextCompat.getDrawable(dashboard.getContext(), R.drawable.ic_my_family_notification);
    } else {
      drawable = android.support.v4.content.ContextCompat.getDrawable(dashboard.getContext(), R.drawable.ic_my_family);
    }
    // The drawable goes in the top slot at its intrinsic size, above the button text; the null
    // arguments leave the other three slots empty.
    dashboard.myFamilyButton.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
  }

  DashboardMyFamilyIconAction(DashboardActivity activity) {
    this.activity = activity;
  }
}
