/*
 * Rx action that shows a presenter's insurance on the view it receives. It reads
 * presenter.insurance at call time, so the most recently stored value appears.
 */
package cz.alrenex.androidskeleton.mvp.presenter.family;

import cz.alrenex.androidskeleton.mvp.view.treatment.InsuranceView;

import rx.functions.Action1;

public final class InsuranceAction implements Action1
{
	private final FamilyPresenter presenter;

	public InsuranceAction(FamilyPresenter presenter)
	{
		this.presenter = presenter;
	}

	@Override
	public void call(Object view)
	{
		((InsuranceView) view).showInsurance(presenter.insurance);
	}
}
