/*
 * Prepares a treatment for saving inside an Observable: it assigns the id, moves any expiry date
 * to the last second of that day, then emits the treatment once and completes. A new treatment
 * gets the current timestamp as id; in edit mode the id is copied from the presenter's
 * savedTreatment, which must then be set before subscribing.
 */
package cz.alrenex.androidskeleton.mvp.presenter.treatment2;

import cz.alrenex.androidskeleton.domain.model.Treatment;
import cz.alrenex.androidskeleton.utils.TimestampUtils;

import rx.Subscriber;

import java.util.Calendar;
import java.util.Date;

public final class SetExpireEndOfDayOnSubscribe implements rx.Observable.OnSubscribe {
    private final TreatmentPresenter presenter;
    private final Treatment treatment;


    public SetExpireEndOfDayOnSubscribe(TreatmentPresenter presenter2, Treatment treatment2) {
        this.presenter = presenter2;
        this.treatment = treatment2;
    }

    @Override
    public void call(Object obj) {
        TreatmentPresenter presenter = this.presenter;
        Treatment treatment = this.treatment;
        Subscriber subscriber = (Subscriber) obj;

        if (!presenter.editMode) {
            treatment.setId(TimestampUtils.currentTimestamp());
        } else {
            treatment.setId(presenter.savedTreatment.getId());
        }

        if (treatment.getDateExpire() != null) {
            Calendar expireDate = Calendar.getInstance();
            expireDate.setTime(treatment.getDateExpire());
            // Keeps the calendar date and sets 23:59:59 in the default time zone, e.g. 5 March
            // 08:30 becomes 5 March 23:59:59; milliseconds are left unchanged.
            expireDate.set(
                    expireDate.get(   Calendar.YEAR ),
                    expireDate.get(   Calendar.MONTH ),
                    expireDate.get(   Calendar.DAY_OF_MONTH ),
                23,  59,  59);

            Date date2 = expireDate.getTime();

            treatment.setDateExpire(date2);
        }

        subscriber.onNext(treatment);
        subscriber.onCompleted();
    }
}
