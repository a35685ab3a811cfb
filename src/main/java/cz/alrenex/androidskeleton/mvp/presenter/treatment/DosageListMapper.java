/*
 * Used in NotificationPresenter's flatMap to turn each combined notification list into a one-item
 * Observable holding its grouped form, which GroupingFunction builds over the presenter's
 * notificationRepository.
 */
package cz.alrenex.androidskeleton.mvp.presenter.treatment;

import cz.alrenex.androidskeleton.domain.model.HealthNotification;
import cz.alrenex.androidskeleton.files.GroupingFunction;

import rx.Observable;
import rx.functions.Func1;

import java.util.List;

class DosageListMapper implements Func1<List<HealthNotification>, Observable> {
    private final NotificationPresenter presenter;

    DosageListMapper(NotificationPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * notificationRepository is read on every call, so it must already be injected;
     * LoadNotificationsAction treats the grouped result as a Map.
     */
    @Override
    public Observable call(List<HealthNotification> healthNotificationList) {
        // the whole list is emitted as a single item
        return Observable.just(healthNotificationList)
                .map(new GroupingFunction(presenter.notificationRepository));
    }
}
