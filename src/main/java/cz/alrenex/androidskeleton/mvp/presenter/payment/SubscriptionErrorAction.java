package cz.alrenex.androidskeleton.mvp.presenter.payment;

import e.c.b_2;

/**
 * Shared handler for errors in the login subscription; it prints the error.
 */
final class SubscriptionErrorAction implements b_2
{
	private static final SubscriptionErrorAction instance = new SubscriptionErrorAction();

	private SubscriptionErrorAction()
	{
	}

	public static b_2 getInstance()
	{
		return instance;
	}

	@Override
	public void call(Object error)
	{
		((Throwable) error).printStackTrace();
	}
}
