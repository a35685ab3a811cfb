/*
 * Success handler for the user request started by LoadPurchasesAction. It casts the value to User
 * and calls toString, discarding the result.
 */
package cz.alrenex.androidskeleton.mvp.presenter.payment;

import cz.alrenex.androidskeleton.domain.model.User;

import rx.functions.Action1;

final class UserLogAction implements Action1
{
	private static final UserLogAction instance = new UserLogAction();

	private UserLogAction()
	{
	}

	public static Action1 getInstance()
	{
		return instance;
	}

	@Override
	public void call(Object user)
	{
		((User) user).toString();
	}
}
