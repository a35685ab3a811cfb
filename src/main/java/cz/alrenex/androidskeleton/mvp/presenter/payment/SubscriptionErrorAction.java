/*
 * Outer error handler for the login-state subscription in PaymentPresenter.onCreate. It casts the
 * value to Throwable and prints its stack trace.
 */
package cz.alrenex.androidskeleton.mvp.presenter.payment;

import rx.functions.Action1;

final class SubscriptionErrorAction implements Action1
{
	private static final SubscriptionErrorAction instance = new SubscriptionErrorAction();

	private SubscriptionErrorAction()
	{
	}

	public static Action1 getInstance()
	{
		return instance;
	}

	@Override
	public void call(Object error)
	{
		((Throwable) error).printStackTrace();
	}
}
