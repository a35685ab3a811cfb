/*
 * Click action for the web row: passes the insurance's web link to IntentUtils.openUrl with the
 * fragment's context. showDetail attaches it only when the link is non-empty.
 */
package cz.alrenex.androidskeleton.ui.fragment.family.insurance;

import cz.alrenex.androidskeleton.domain.model.Insurance;
import cz.alrenex.androidskeleton.utils.IntentUtils;
import cz.alrenex.androidskeleton.utils.callback.ClickCallback;

final class WebClickListener implements ClickCallback {
  private final InsuranceFragment fragment;

  private final Insurance insurance;

  WebClickListener(InsuranceFragment fragment, Insurance insurance) {
    this.fragment = fragment;
    this.insurance = insurance;
  }

  @Override
  public void invoke() {
    IntentUtils.openUrl(fragment.getContext(), insurance.getWebLink());
  }
}
