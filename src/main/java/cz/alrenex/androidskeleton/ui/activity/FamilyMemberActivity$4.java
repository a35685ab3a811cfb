package cz.alrenex.androidskeleton.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Listener of the fade-in of the health panel (used below API 21 instead of the circular reveal):
 * the panel becomes visible when the fade starts.
 */
final class FamilyMemberActivity$4 extends AnimatorListenerAdapter {
    private final FamilyMemberActivity activity;
    private final Animator animator;

    FamilyMemberActivity$4(FamilyMemberActivity activity, Animator animator) {
        this.activity = activity;
        this.animator = animator;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        activity.healthRecycler.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        animator.removeListener(this);
    }
}
