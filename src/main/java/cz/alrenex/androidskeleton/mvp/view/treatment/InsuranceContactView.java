/*
 * View contract that receives one PhoneContact or an error.
 */
package cz.alrenex.androidskeleton.mvp.view.treatment;

import cz.alrenex.androidskeleton.domain.model.PhoneContact;

public interface InsuranceContactView {

    void showContact(PhoneContact phoneContact);

    void showError(Throwable t);

}
