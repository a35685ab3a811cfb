/*
 * Maps a Purchase to the observable from the presenter's sendPayment, composed with
 * SubscribeOnMainFunc, for use with flatMap. purchaseInteractor is set by injection, so calls need
 * injection to be done first.
 */
package cz.alrenex.androidskeleton.mvp.presenter.payment;

import cz.alrenex.androidskeleton.mvp.presenter.base.SubscribeOnMainFunc;
import cz.alrenex.androidskeleton.utils.billing.Purchase;

import rx.functions.Func1;

public final class PurchaseFlowFunc implements Func1
{
	private final PaymentPresenter presenter;

	public PurchaseFlowFunc(PaymentPresenter presenter)
	{
		this.presenter = presenter;
	}

	@Override
	public Object call(Object purchase)
	{
		return presenter.purchaseInteractor.sendPayment((Purchase) purchase).compose(SubscribeOnMainFunc.getInstance());
	}
}
