package cz.alrenex.androidskeleton.mvp.presenter.treatment2;

import android.app.AlarmManager;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import cz.alrenex.androidskeleton.App;
import cz.alrenex.androidskeleton.domain.error.TreatmentError;
import cz.alrenex.androidskeleton.mvp.presenter.base.BasePresenter;
import cz.alrenex.androidskeleton.mvp.presenter.base.SubscribeOnMainFunc;
import cz.alrenex.androidskeleton.mvp.view.settings.SettingsView;
import cz.alrenex.androidskeleton.domain.model.Treatment;
import cz.alrenex.androidskeleton.repository.HealthDataApi;
import cz.alrenex.androidskeleton.repository.HealthRepository2;
import cz.alrenex.androidskeleton.utils.TimestampUtils;

import javax.inject.Inject;

import nhvisions.familycare.R;

public class TreatmentPresenter extends BasePresenter<SettingsView> {
    public static final String TAG = TreatmentPresenter.class.getName();
    @Inject
    public Application application;

    @Inject
    public HealthRepository2 treatmentRepository;

    @Inject
    public HealthDataApi notificationRepository;

    @Inject
    AlarmManager alarmManager;

    public Treatment savedTreatment;
    public boolean editMode = false;

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection runs after super.onCreate, so the injected fields are null until then.
        App.getAppComponent().inject(this);
    }

    /**
     * Cancels existing alarms only for a treatment that already has an id; a null treatment, or
     * one without an id, is emitted unchanged with no alarms touched.
     */
    private rx.Observable<Treatment> deferTreatment(Treatment treatmentOriginal) {
        if (treatmentOriginal != null && treatmentOriginal.getId() != null) {
            return rx.Observable.create(new CancelAlarmsOnSubscribe(this, treatmentOriginal));
        }

        return rx.Observable.just(treatmentOriginal);
    }

    /**
     * The treatment as the form has it, or null when it can be saved: a name, a cause and a start
     * are needed, and an end may not lie before the start.
     */
    public final TreatmentError checkValidity(Treatment treatment) {
        TreatmentError error = new TreatmentError();
        boolean hasError = false;
        if (TextUtils.isEmpty(treatment.getName())) {
            error.setName(application.getString(R.string.error_name_empty));
            hasError = true;
        }
        if (TextUtils.isEmpty(treatment.getCause())) {
            error.setCause(application.getString(R.string.error_cause_empty));
            hasError = true;
        }
        if (treatment.getDateStart() == null) {
            error.setDateStart(application.getString(R.string.error_date_empty));
            hasError = true;
        } else if (treatment.getDateExpire() != null && treatment.getDateExpire().before(treatment.getDateStart())) {
            error.setDateExpire(application.getString(R.string.error_date_expire));
            hasError = true;
        }
        return hasError ? error : null;
    }

    /**
     * The alarms of the treatment as it was stored are cancelled, the treatment gets its id and
     * ends at the end of its last day, and is stored; the view hears of it once.
     */
    public final void saveTreatment(Treatment treatment) {
        add(rx.Observable.zip(rx.Observable.create(new SetExpireEndOfDayOnSubscribe(this, treatment)),
                deferTreatment(savedTreatment), TreatmentIdentityFunc.getInstance())
                .flatMap(prepared -> saveTreatment(this, (Treatment) prepared))
                .first()
                .compose(deliverFirst())
                .compose(SubscribeOnMainFunc.getInstance())
                .subscribe(new ViewSubscribeAction(this), PrintStackTraceAction.getInstance()));
    }

    /**
     * A deleted treatment's alarms are cancelled before it goes on.
     */
    public static rx.Observable<Treatment> onTreatmentDeleted(TreatmentPresenter presenter, Treatment treatment) {
        return presenter.deferTreatment(treatment);
    }

    /**
     * Shared failure path: logs the error and hides progress, skipping the view when it is null,
     * as it may be once detached.
     */
    static void handleError(SettingsView view, Throwable error) {
        error.printStackTrace();
        if (view != null) {
            view.hideProgress();
        }
    }

    /**
     * Stores the treatment under a new id, or under the saved treatment's id when editing.
     */
    public static rx.Observable saveTreatment(TreatmentPresenter presenter, Treatment treatment) {
        rx.Observable<Treatment> observable;
        if (!presenter.editMode) {
            treatment.setId(TimestampUtils.currentTimestamp());
            observable = presenter.treatmentRepository.insertTreatment(treatment);
        } else {
            treatment.setId(presenter.savedTreatment.getId());
            observable = presenter.treatmentRepository.updateTreatment(treatment);
        }
        return observable;
    }
}
