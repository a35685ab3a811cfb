/*
 * View contract for payments: it receives a PaymentResponse, a Boolean result status and the list
 * of premium functions.
 */
package cz.alrenex.androidskeleton.mvp.view.payment;

import cz.alrenex.androidskeleton.domain.model.helper.PremiumFunction;
import cz.alrenex.androidskeleton.domain.response.PaymentResponse;

import java.util.List;

public interface PaymentView {

    void showPayment(PaymentResponse paymentResponse);

    void showResult(Boolean status);

    void showFunctions(List<PremiumFunction> functions);

}
