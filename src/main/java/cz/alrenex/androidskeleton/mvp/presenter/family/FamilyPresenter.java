package cz.alrenex.androidskeleton.mvp.presenter.family;

import android.os.Bundle;

import cz.alrenex.androidskeleton.App;
import cz.alrenex.androidskeleton.domain.model.Card;
import cz.alrenex.androidskeleton.domain.model.Insurance;
import cz.alrenex.androidskeleton.domain.response.ImageUploadResponse;
import cz.alrenex.androidskeleton.mvp.presenter.base.BasePresenter;
import cz.alrenex.androidskeleton.mvp.presenter.base.SubscribeOnMainFunc;
import cz.alrenex.androidskeleton.mvp.view.treatment.InsuranceView;
import cz.alrenex.androidskeleton.repository.ApiService;
import cz.alrenex.androidskeleton.repository.HealthDataApi;
import cz.alrenex.androidskeleton.repository.HealthRepository2;

import rx.Observable;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

/**
 * Presenter for the insurance screen; the insurance list request starts in onCreate and image
 * uploads start from uploadImage.
 */
public class FamilyPresenter extends BasePresenter<InsuranceView>
{
	@Inject
	public HealthRepository2 familyInteractor;
	@Inject
	HealthDataApi insuranceInteractor;
	@Inject
	ApiService uploadInteractor;

	public Insurance insurance;
	public Card card;

	public static final String TAG = FamilyPresenter.class.getName();


	@Override
	protected final void onCreate(Bundle savedState)
	{
		super.onCreate(savedState);
		// Injection must run before the chain below, which reads familyInteractor and would
		// otherwise see null.
		App.getAppComponent().inject(this);

		// The result goes through the splitter to the attached view; errors are shown on the view
		// or printed.
		add(familyInteractor.getInsuranceList()
				.compose(deliverLatestCache())
				.compose(SubscribeOnMainFunc.getInstance())
				.subscribe(splitter -> splitter.split(new ShowInsuranceListAction(this), new ReportViewErrorAction(this)),
						new ShowViewErrorAction(this))
		);
	}

	// Without an image an empty upload response is passed on instead of uploading
	public final void uploadImage(File cardImage)
	{
		(cardImage == null ?
				Observable.just(new ImageUploadResponse()) :
				uploadInteractor.uploadImage(cardImage)
		)
				.flatMap(new SaveUploadedImageFunc(this))
				.flatMap(new SaveUploadedCardFunc(this))
				.compose(deliverLatestCache())
				.compose(SubscribeOnMainFunc.getInstance())
				.subscribe(new SubscribeCardAction(this), ErrorPrinterAction.instance());
	}

	/**
	 * Loads the card and keeps delivering it, so a changed insurance of the card reaches the view
	 * again through showCard.
	 */
	public final void loadCard(String cardId)
	{
		add(familyInteractor.getHealthCardId(cardId)
				.compose(deliverLatestCache())
				.compose(SubscribeOnMainFunc.getInstance())
				.subscribe(new LoadCardAction(this), new LogCardLoadErrorAction(this)));
	}

	public final void loadInsurance(int insuranceId)
	{
		add(familyInteractor.getInsurance(insuranceId)
				.first()
				.compose(deliverFirst())
				.compose(SubscribeOnMainFunc.getInstance())
				.subscribe(new LoadInsuranceAction(this), new ShowErrorAction(this)));
	}

	/**
	 * Sets the card's insurance back to none (0), locally and then remotely, so a new one can be
	 * picked from the list.
	 */
	public final void resetList()
	{
		familyInteractor.updateInsurance(card.getId(), 0)
				.flatMap(new LoadRecordsFunc(this))
				.first()
				.compose(SubscribeOnMainFunc.getInstance())
				.subscribe(ResetCardAction.instance(), LogErrorAction2.instance());
	}

	static void logError(Throwable throwable)
	{
		throwable.printStackTrace();
	}

	static void logCardError(Throwable throwable)
	{
		throwable.printStackTrace();
	}

	static void showInsurances(InsuranceView view, List insurances)
	{
		view.showInsurances(insurances);
	}

	/**
	 * The presenter keeps the shown insurance, so InsuranceAction can hand it to a view again.
	 */
	static void showInsurance(FamilyPresenter presenter, InsuranceView view, Insurance insurance)
	{
		presenter.insurance = insurance;
		view.showInsurance(insurance);
	}

	/**
	 * The presenter keeps the loaded card; the view then reads its insurance and shows either the
	 * list or that insurance.
	 */
	static void showCard(FamilyPresenter presenter, InsuranceView view, Card card)
	{
		presenter.card = card;
		view.showProgress();
	}

	static void hideProgress(InsuranceView view)
	{
		view.hideProgress();
	}

	static void showEmpty(InsuranceView view)
	{
		view.showEmpty();
	}

	static void resetCard()
	{
	}

	static void noOp()
	{
	}

	/**
	 * With no view attached the error is only printed, so it is never lost silently.
	 */
	static void showError(InsuranceView view, Throwable throwable)
	{
		if (view != null)
		{
			view.showError(throwable);
		}
		else
		{
			throwable.printStackTrace();
		}
	}


}
