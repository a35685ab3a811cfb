/*
 * Click handler that passes the held profile fragment to its static helper, which shows the
 * delete-account dialog. Nothing is toggled here.
 */
package cz.alrenex.androidskeleton.ui.fragment;

import android.view.View;

final class MyProfileToggleListener implements View.OnClickListener {

  private final MyProfileFragment fragment;

  private MyProfileToggleListener(MyProfileFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    MyProfileFragment.showDeleteAccountDialog(fragment);
  }
    
  public static View.OnClickListener create(MyProfileFragment fragment) {
    return new MyProfileToggleListener(fragment);
  }
}
