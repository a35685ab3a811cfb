/*
 * Click handler that calls logout on the held profile fragment. It keeps no state except the
 * reference to that fragment.
 */
package cz.alrenex.androidskeleton.ui.fragment;

import android.view.View;

final class MyProfileRefreshListener implements View.OnClickListener {

  private final MyProfileFragment fragment;

  private MyProfileRefreshListener(MyProfileFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    fragment.logout();
  }
    
  public static View.OnClickListener create(MyProfileFragment fragment) {
    return new MyProfileRefreshListener(fragment);
  }
}
