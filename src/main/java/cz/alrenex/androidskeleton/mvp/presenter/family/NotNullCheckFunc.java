/*
 * Singleton Rx predicate that returns true exactly when the received InsuranceView is not null, so
 * a filter can drop missing views.
 */
package cz.alrenex.androidskeleton.mvp.presenter.family;

import cz.alrenex.androidskeleton.mvp.view.treatment.InsuranceView;

import rx.functions.Func1;

public final class NotNullCheckFunc implements Func1
{
	private static final NotNullCheckFunc instance = new NotNullCheckFunc();

	private NotNullCheckFunc()
	{
	}

	public static Func1 getInstance()
	{
		return instance;
	}

	@Override
	public Object call(Object view)
	{
		return ((InsuranceView) view) != null;
	}
}
