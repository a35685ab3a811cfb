/*
 * Click handler for FamilyMemberActivity's add button whose effect depends on the ViewPager's
 * current page: page 0 toggles the health panel, page 1 opens the add-doctor screen for the member
 * card, and any other page does nothing.
 */
package cz.alrenex.androidskeleton.ui.activity;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewAnimationUtils;

import cz.alrenex.androidskeleton.ui.activity.base.BaseFragmentActivity;
import cz.alrenex.androidskeleton.ui.fragment.contact.AddDoctorFragment;
import cz.alrenex.androidskeleton.utils.DensityUtils;

final class FamilyMemberAddClickListener implements View.OnClickListener {
  private final FamilyMemberActivity activity;

  @Override
  public final void onClick(View v) {
    FamilyMemberActivity activity = this.activity;
    switch (activity.viewPager.getCurrentItem()) {
      case 0:
        // The panel is revealed only when it is not VISIBLE; otherwise hideHealthPanel runs, so
        // repeated taps alternate between showing and hiding.
        if (activity.healthRecycler.getVisibility() != View.VISIBLE) {
          ValueAnimator rotationAnimator = activity.createRotationAnimator(false);
          Animator animator;
          // Circular reveal needs API 21; older devices fade the panel's alpha from 0 to 1
          // instead.
          if (Build.VERSION.SDK_INT >= 21) {
            // get the center for the clipping circle
            int offset = DensityUtils.dpToPx(activity, 44);
            // The centre sits 44dp in from the right and bottom edges; for a 1080x1200 panel with
            // 44dp = 132px, cx = 948, cy = 1068 and finalRadius = hypot(948, 1068) ≈ 1428, the
            // distance to the far top-left corner, so the circle covers the whole panel.
            int cx = activity.healthRecycler.getWidth() - offset;
            int cy = activity.healthRecycler.getHeight() - offset;
            float finalRadius = (float) Math.hypot(cx, cy);
            Animator anim = ViewAnimationUtils.createCircularReveal(activity.healthRecycler, cx, cy, 0, finalRadius);
            // Visibility is set before start so the reveal animates a shown view; the fade branch
            // leaves visibility alone and attaches a listener instead.
            activity.healthRecycler.setVisibility(View.VISIBLE);
            animator = anim;
          } else {
            animator = ObjectAnimator.ofFloat(activity.healthRecycler, "alpha", 0f, 1f);
            animator.addListener(new FamilyMemberActivity$4(activity, animator));
          }
          animator.start();
          rotationAnimator.start();
        } else {
          activity.hideHealthPanel();
        }
        break;
      case 1:
        Bundle bundle = new Bundle();
        bundle.putParcelable("arg_member_family", activity.card);
        // The member card travels both in the bundle and as its id in the last argument of
        // createIntent.
        activity.startActivity(BaseFragmentActivity.createIntent(activity, AddDoctorFragment.class.getName(), bundle, activity.card.getId()));
        break;
    }
  }

  private FamilyMemberAddClickListener(FamilyMemberActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(FamilyMemberActivity activity) {
    return new FamilyMemberAddClickListener(activity);
  }
}
