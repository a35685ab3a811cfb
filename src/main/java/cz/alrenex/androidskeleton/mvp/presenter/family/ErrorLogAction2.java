/*
 * Shared error handler for Rx subscriptions. Its single instance casts the received value to
 * Throwable and prints the stack trace.
 */
package cz.alrenex.androidskeleton.mvp.presenter.family;

import rx.functions.Action1;

public final class ErrorLogAction2 implements Action1
{
	private static final ErrorLogAction2 instance = new ErrorLogAction2();

	private ErrorLogAction2()
	{
	}

	public static Action1 getInstance()
	{
		return instance;
	}

	@Override
	public void call(Object throwable)
	{
		((Throwable) throwable).printStackTrace();
	}
}
