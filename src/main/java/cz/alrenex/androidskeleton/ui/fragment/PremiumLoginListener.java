/*
 * Click handler that starts the login screen from the premium fragment. It builds an intent for
 * the shared fragment-hosting activity and asks it to show LoginFragment inside LoginActivity.
 */
package cz.alrenex.androidskeleton.ui.fragment;

import android.content.Intent;
import android.view.View;

import cz.alrenex.androidskeleton.ui.activity.LoginActivity;
import cz.alrenex.androidskeleton.ui.activity.base.BaseFragmentActivity;
import cz.alrenex.androidskeleton.ui.fragment.login.LoginFragment;

final class PremiumLoginListener implements View.OnClickListener {

  private final PremiumFragment fragment;

  private PremiumLoginListener(PremiumFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    // LoginFragment is named by class name, and both null arguments leave out extra data. The
    // settings log-in row builds the same intent.
    Intent intent =
        BaseFragmentActivity.createIntent(fragment.getContext(), LoginFragment.class.getName(), null,
            LoginActivity.class, null);
    fragment.startActivity(intent);
  }

  public static View.OnClickListener create(PremiumFragment fragment) {
    return new PremiumLoginListener(fragment);
  }
}
