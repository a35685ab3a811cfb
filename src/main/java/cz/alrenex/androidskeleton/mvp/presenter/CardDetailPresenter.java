/*
 * Loads doctors fetched by the selected card's id, or the full doctor list when no card is set,
 * keeps only doctors with at least one card and shows the result on the attached view. setCard
 * stores the card and starts a load, and every load cancels the one before it. If the view is
 * dropped mid-load, the subscription is cancelled and a flag makes onTakeView restart it. A
 * finished list is kept in the doctors field and shown again on every attach.
 */
package cz.alrenex.androidskeleton.mvp.presenter;

import android.os.Bundle;

import cz.alrenex.androidskeleton.App;
import cz.alrenex.androidskeleton.repository.HealthDataApi;
import cz.alrenex.androidskeleton.repository.HealthRepository2;
import cz.alrenex.androidskeleton.domain.model.Card;
import cz.alrenex.androidskeleton.domain.model.Doctor;
import cz.alrenex.androidskeleton.mvp.presenter.base.BasePresenter;
import cz.alrenex.androidskeleton.mvp.presenter.base.SubscribeOnMainFunc;
import cz.alrenex.androidskeleton.mvp.view.DoctorListView;
import cz.alrenex.androidskeleton.utils.ListUtils;

import java.util.List;

import javax.inject.Inject;

public class CardDetailPresenter extends BasePresenter<DoctorListView> {
    public static final String TAG = CardDetailPresenter.class.getName();

    private rx.Subscription subscription;

    /**
     * True only when the view was dropped while a load was still running; onTakeView reads it and
     * resets it.
     */
    private boolean loadCancelledOnDrop;

    @Inject
    HealthDataApi doctorService;
    @Inject
    HealthRepository2 cardRepository;

    public Card card;

    /**
     * Last list delivered to a view, kept so onTakeView can show it again without a new load.
     */
    List<Doctor> doctors;

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        App.getAppComponent().inject(this);
    }

    @Override
    protected void onTakeView(DoctorListView view) {
        super.onTakeView(view);
        // Shows a list loaded earlier; a load cancelled when the view left is started again.
        showLoadedDoctors(view);
        if (loadCancelledOnDrop) {
            loadCancelledOnDrop = false;
            loadDoctors();
        }
    }

    @Override
    protected void onDropView() {
        super.onDropView();
        // This must be read before unsubscribe(), which nulls the subscription and would make it
        // read false.
        loadCancelledOnDrop = subscription != null && !subscription.isUnsubscribed();
        unsubscribe();
    }

    private void unsubscribe() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
            // Nulling it lets onDropView see that no load is running.
            subscription = null;
        }
    }

    public void setCard(Card card) {
        this.card = card;
        loadDoctors();
    }

    // Loads the doctors of the selected card, or all doctors that have a card when none is selected.
    public void loadDoctors() {
        // Cancels a running load so two loads never both deliver to the view.
        unsubscribe();
        rx.Observable<List<Doctor>> doctorApi;
        if(card != null) {
            doctorApi = cardRepository.getDoctorsByName(card.getId());
        }else{
            doctorApi = cardRepository.getDoctorList();
        }

        // deliverLatestCache holds the newest result and redelivers it whenever a view is
        // attached, wrapped in a Delivery that DoctorsSubscriber splits.
        subscription = doctorApi
            .flatMap(new CardsToDoctorsMapper(this))
            .compose(deliverLatestCache())
            .compose(SubscribeOnMainFunc.getInstance())
            .subscribe(new DoctorsSubscriber(this), new ErrorSubscriberOne(this));
    }

    private void showLoadedDoctors(DoctorListView view) {
        // An empty list pushes nothing, so the view keeps what it already shows.
        if (! ListUtils.isEmpty(doctors)) {
            view.showDoctors(doctors);
        }
    }

    static void logError(Throwable throwable) {
        throwable.printStackTrace();
    }

    /**
     * Stores the list first so a later onTakeView can reshow it, then shows it now.
     */
    static void onDoctorsLoaded(CardDetailPresenter presenter, DoctorListView view, List doctors) {
        presenter.doctors = doctors;
        presenter.showLoadedDoctors(view);
    }
}
