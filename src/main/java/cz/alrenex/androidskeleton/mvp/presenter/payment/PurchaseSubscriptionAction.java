/*
 * Subscriber for a Nucleus Delivery that splits it in two. A PaymentResponse value is shown
 * through PaymentView.showPayment. A delivered error reaches an empty branch and is ignored.
 */
package cz.alrenex.androidskeleton.mvp.presenter.payment;

import cz.alrenex.androidskeleton.domain.response.PaymentResponse;
import cz.alrenex.androidskeleton.mvp.view.payment.PaymentView;

import rx.functions.Action1;

public final class PurchaseSubscriptionAction implements Action1
{
	private final PaymentPresenter presenter;

	public PurchaseSubscriptionAction(PaymentPresenter presenter)
	{
		this.presenter = presenter;
	}

	@Override
	public void call(Object purchaseFlow)
	{
		((nucleus.presenter.delivery.Delivery) purchaseFlow).split((paymentView, response) -> ((PaymentView) paymentView).showPayment((PaymentResponse) response), (paymentView, throwable) -> {
		});
	}
}
