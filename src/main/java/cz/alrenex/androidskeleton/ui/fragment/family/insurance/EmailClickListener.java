/*
 * Click action that starts email composition through IntentUtils.composeEmail for the insurance's
 * email address, passing two empty strings for the remaining arguments; InsuranceFragment attaches
 * it to the email row in showDetail.
 */
package cz.alrenex.androidskeleton.ui.fragment.family.insurance;

import cz.alrenex.androidskeleton.domain.model.Insurance;
import cz.alrenex.androidskeleton.utils.IntentUtils;
import cz.alrenex.androidskeleton.utils.callback.ClickCallback;

final class EmailClickListener implements ClickCallback {
  private final InsuranceFragment fragment;

  private final Insurance insurance;

  EmailClickListener(InsuranceFragment fragment, Insurance insurance) {
    this.fragment = fragment;
    this.insurance = insurance;
  }

  @Override
  public void invoke() {
    IntentUtils.composeEmail(fragment.getContext(), insurance.getEmail(), "", "");
  }
}
