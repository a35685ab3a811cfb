/*
 * Action that holds a PaymentPresenter. Each call ignores its argument and subscribes to the
 * presenter's getUser stream, sending the user to UserLogAction and errors to
 * ThrowableTraceAction.
 */
package cz.alrenex.androidskeleton.mvp.presenter.payment;

import cz.alrenex.androidskeleton.mvp.presenter.base.SubscribeOnMainFunc;

import rx.functions.Action1;

public final class LoadPurchasesAction implements Action1
{
	private final PaymentPresenter presenter;

	public LoadPurchasesAction(PaymentPresenter presenter)
	{
		this.presenter = presenter;
	}

	@Override
	public void call(Object loggedIn)
	{
		presenter.purchaseInteractor.getUser()
				.compose(SubscribeOnMainFunc.getInstance())
				.subscribe(UserLogAction.getInstance(), ThrowableTraceAction.getInstance());
	}
}
