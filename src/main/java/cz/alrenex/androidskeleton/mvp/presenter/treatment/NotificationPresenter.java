/*
 * Each time a view is taken, builds the notification list for the current card. Stored
 * notifications are combined with notifications generated from the card's treatments and dosages.
 * The result is grouped and delivered through LoadNotificationsAction. The pipeline's Subscription
 * is kept, so a later onTakeView replaces it.
 */
package cz.alrenex.androidskeleton.mvp.presenter.treatment;

import android.os.Bundle;

import cz.alrenex.androidskeleton.App;
import cz.alrenex.androidskeleton.domain.model.Card;
import cz.alrenex.androidskeleton.domain.model.Dosage;
import cz.alrenex.androidskeleton.domain.model.HealthNotification;
import cz.alrenex.androidskeleton.domain.model.Treatment;
import cz.alrenex.androidskeleton.files.NotificationGrouper;
import cz.alrenex.androidskeleton.mvp.presenter.base.BasePresenter;
import cz.alrenex.androidskeleton.mvp.presenter.base.SubscribeOnMainFunc;
import cz.alrenex.androidskeleton.mvp.view.notification.NotificationView;
import cz.alrenex.androidskeleton.repository.HealthRepository2;
import cz.alrenex.androidskeleton.utils.TimestampUtils;

import rx.Observable;
import rx.Subscription;
import rx.internal.operators.OperatorToObservableList;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * Displays notifications.
 *
 */
public class NotificationPresenter extends BasePresenter<NotificationView> {
    public static final String TAG = NotificationPresenter.class.getName();

    @Inject
    HealthRepository2 dataManager;

    @Inject
    NotificationGrouper notificationRepository;

    /**
     * Null means no card is set. The card's id, or null, is passed to both repository queries, and
     * LoadNotificationsAction reads this field again at delivery time.
     */
    public Card card;

    private Subscription notificationsSubscription;

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        // The fields are injected here, before onTakeView reads dataManager and
        // notificationRepository.
        App.getAppComponent().inject(this);
    }

    @Override
    protected void onTakeView(NotificationView view) {
        super.onTakeView(view);
        // With a card set, the view is first asked for its empty notifications state until the
        // combined list arrives.
        if (card != null) {
            view.showEmptyNotifications();
        }

        String cardId = card != null ? card.getId() : null;
        // The debounce passes a stored-notification list only after 200 ms without a newer one.
        // combineLatest then emits nothing until both this stream and the treatment stream have
        // emitted at least once.
        Observable notes = dataManager.getNotificationsForCard(cardId)
                .debounce(200L, TimeUnit.MILLISECONDS);
        // Every dosage of every treatment gives a seed dated dosage.nextDate(treatment), and
        // NotificationFactory expands each seed. OperatorToObservableList then gathers the results
        // into one list when the inner stream completes, so an empty treatment list still yields
        // an empty list.
        Observable repackTreatment = dataManager.getTreatmentsFor(cardId).flatMap(it -> Observable.from(it)
                .flatMap((Treatment treatment) -> Observable.from(treatment.getDosages())
                        .map((Dosage dosage) -> {
                            HealthNotification n = new HealthNotification();
                            Date start = dosage.nextDate(treatment);
                            n.setId(TimestampUtils.currentTimestamp());
                            n.setCard(treatment.getCard());
                            n.setDate(start);
                            n.setTreatment(treatment.getId());
                            n.setName(treatment.getName());
                            return n;
                        }).flatMap(new NotificationFactory(this, treatment))).lift(OperatorToObservableList.instance()));
        // The latest stored notifications and generated ones are combined by ListAppender, which
        // appends the right list into a copy of the left one.
        Observable aggregate = Observable.combineLatest(notes, repackTreatment,
                (left, right) -> ListAppender.getInstance().call(new ArrayList((List) left), (List) right));
        // The earlier pipeline is removed before a new one is built, so a re-attached view does
        // not get deliveries from two pipelines.
        if (notificationsSubscription != null) {
            remove(notificationsSubscription);
        }
        // deliverLatestCache keeps the newest grouped result so that it can be delivered again to
        // a view attached later.
        notificationsSubscription = aggregate.flatMap(new DosageListMapper(this))
                .compose(deliverLatestCache())
                .compose(SubscribeOnMainFunc.getInstance())
                .subscribe(new LoadNotificationsAction(this), StackTracePrinter.getInstance());
        add(notificationsSubscription);
    }

}
