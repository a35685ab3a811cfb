/*
 * Click action for the address row: builds a map search URL with the address view's current text
 * as the query, then starts an ACTION_VIEW intent for it and leaves the choice of app to the
 * system.
 */
package cz.alrenex.androidskeleton.ui.fragment.family.insurance;

import android.content.Intent;
import android.net.Uri;

import cz.alrenex.androidskeleton.utils.callback.ClickCallback;

import java.util.Locale;

final class MapsLinkClickListener implements ClickCallback {
  private final InsuranceFragment fragment;

  MapsLinkClickListener(InsuranceFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void invoke() {
    String url = String.format(Locale.getDefault(), "http://maps.google.co.in/maps?q=%s", fragment.address.getText());
    fragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
  }
}
