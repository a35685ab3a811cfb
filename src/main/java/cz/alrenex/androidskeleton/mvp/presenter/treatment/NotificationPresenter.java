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

import e.e_2;
import e.d.a.ai;

import java.util.Date;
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

    public Card card;

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        App.getAppComponent().inject(this);
    }

    @Override
    protected void attachView(NotificationView view) {
        super.attachView(view);
        if (card != null) {
            view.showEmptyNotifications();
        }

        String cardId = card != null ? card.getId() : null;
        e_2 notes = dataManager.getNotificationsForCard(cardId)
                .b(200L, TimeUnit.MILLISECONDS);
        // Each treatment's dosages become one seed notification, which NotificationFactory then
        // expands into a run of dated repeats.
        e_2 repackTreatment = dataManager.getTreatmentsFor(cardId).d(it -> e_2.a(it)
                .d((Treatment treatment) -> e_2.a(treatment.getDosages())
                        .e((Dosage dosage) -> {
                            HealthNotification n = new HealthNotification();
                            Date start = dosage.nextDate(treatment);
                            // The id comes from the current timestamp, so notifications built in
                            // the same instant may share an id.
                            n.setId(TimestampUtils.currentTimestamp());
                            n.setCard(treatment.getCard());
                            n.setDate(start);
                            n.setTreatment(treatment.getId());
                            n.setName(treatment.getName());
                            return n;
                        }).d(new NotificationFactory(this, treatment))).a(ai.a_2.a));
        // Stored notifications and generated ones are combined pairwise by ListAppender, which
        // appends the right list into the left one.
        e_2 aggregate = e_2.b(notes, repackTreatment, ListAppender.getInstance());
        // The combined list is grouped, bound to the view lifecycle, and delivered to the view;
        // failures go to the view's error display or are printed.
        a(aggregate.d(new DosageListMapper(this))
                .a(h())
                .a(SubscribeOnMainFunc.getInstance())
                .a(new LoadNotificationsAction(this), StackTracePrinter.getInstance()));
    }

}
