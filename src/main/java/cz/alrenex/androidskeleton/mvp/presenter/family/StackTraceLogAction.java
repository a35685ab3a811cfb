/*
 * Singleton Rx error handler that casts whatever it receives to Throwable and prints its stack
 * trace. Any other value throws ClassCastException.
 */
package cz.alrenex.androidskeleton.mvp.presenter.family;

import rx.functions.Action1;

public final class StackTraceLogAction implements Action1
{
	private static final StackTraceLogAction instance = new StackTraceLogAction();

	private StackTraceLogAction()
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
