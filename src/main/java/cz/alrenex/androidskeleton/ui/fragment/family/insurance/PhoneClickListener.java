/*
 * Click action for the phone row: hands the insurance's phone number to IntentUtils.dialNumber
 * with the fragment's context. InsuranceFragment attaches it in showDetail only when the number is
 * non-empty.
 */
package cz.alrenex.androidskeleton.ui.fragment.family.insurance;

import cz.alrenex.androidskeleton.domain.model.Insurance;
import cz.alrenex.androidskeleton.utils.IntentUtils;
import cz.alrenex.androidskeleton.utils.callback.ClickCallback;

final class PhoneClickListener implements ClickCallback {
  private final InsuranceFragment fragment;

  private final Insurance insurance;

  PhoneClickListener(InsuranceFragment fragment, Insurance insurance) {
    this.fragment = fragment;
    this.insurance = insurance;
  }

  @Override
  public void invoke() {
    IntentUtils.dialNumber(fragment.getContext(), insurance.getPhone());
  }
}
