package cz.alrenex.androidskeleton.mvp.presenter.treatment;

import cz.alrenex.androidskeleton.domain.model.HealthNotification;
import cz.alrenex.androidskeleton.files.GroupingFunction;

import e.e_2;
import e.c.f_2;

import java.util.List;

/**
 * Wraps the whole merged notification list as one item and runs it through GroupingFunction with
 * the presenter's NotificationGrouper.
 */
class DosageListMapper implements f_2<List<HealthNotification>, e_2> {
    private final NotificationPresenter presenter;

    DosageListMapper(NotificationPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public e_2 call(List<HealthNotification> healthNotificationList) {
        // the whole list is emitted as a single item
        return e_2.a((Object) healthNotificationList)
                .e(new GroupingFunction(presenter.notificationRepository));
    }
}
