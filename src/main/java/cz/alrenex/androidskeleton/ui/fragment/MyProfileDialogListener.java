/*
 * Click handler that opens the change-password dialog for the held profile fragment. It shows the
 * dialog in that fragment's manager under the dialog's own TAG, so the dialog can be looked up
 * again by that tag.
 */
package cz.alrenex.androidskeleton.ui.fragment;

import android.view.View;

import cz.alrenex.androidskeleton.ui.fragment.dialog.ChangePasswordDialogFragment;

final class MyProfileDialogListener implements View.OnClickListener {

  private final MyProfileFragment fragment;

  private MyProfileDialogListener(MyProfileFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    ChangePasswordDialogFragment.newInstance(fragment)
        .show(fragment.getFragmentManager(), ChangePasswordDialogFragment.TAG);
  }
    
  public static View.OnClickListener create(MyProfileFragment fragment) {
    return new MyProfileDialogListener(fragment);
  }
}
