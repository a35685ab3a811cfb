/*
 * Returns an Observable, so it belongs in a flatMap-style step. Mapping the user back to
 * paymentResponse makes the downstream value the response, once for each user the reload emits.
 */
package cz.alrenex.androidskeleton.mvp.presenter.payment;

import rx.functions.Func1;

/**
 * After a payment is recorded, reloads the user from the server, so what was bought (hidden ads,
 * more cards) takes effect at once; the payment response itself is passed on.
 */
public final class LoadPurchasesFunc implements Func1
{
	private final PaymentPresenter presenter;

	public LoadPurchasesFunc(PaymentPresenter presenter)
	{
		this.presenter = presenter;
	}

	@Override
	public Object call(Object paymentResponse)
	{
		return presenter.purchaseInteractor.getUser().map(user -> paymentResponse);
	}
}
