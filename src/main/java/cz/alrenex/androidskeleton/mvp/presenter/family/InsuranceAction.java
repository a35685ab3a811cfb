package cz.alrenex.androidskeleton.mvp.presenter.family;

import cz.alrenex.androidskeleton.mvp.view.treatment.InsuranceView;

import e.c.b_2;

/**
 * Pushes the presenter's current insurance to the view; a null insurance is passed as is.
 */
public final class InsuranceAction implements b_2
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
