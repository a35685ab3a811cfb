/*
 * Presenter for a doctor edit screen, bound to a PhoneContactView through Nucleus. Its
 * repositories and context are injected in onCreate, so every action method needs onCreate to have
 * run first. Each Rx chain that loads or saves data reaches the view as Nucleus deliveries moved
 * to the main thread by SubscribeOnMainFunc. Small action classes in this package split those
 * deliveries into view calls. The public doctor field selects edit mode: the static saveDoctor
 * reuses its id when it has one.
 */
package cz.alrenex.androidskeleton.mvp.presenter.doctoredit;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import cz.alrenex.androidskeleton.App;
import cz.alrenex.androidskeleton.domain.exception.PermissionNeededException;
import cz.alrenex.androidskeleton.domain.model.Card;
import cz.alrenex.androidskeleton.domain.model.Doctor;
import cz.alrenex.androidskeleton.mvp.presenter.base.BasePresenter;
import cz.alrenex.androidskeleton.mvp.presenter.base.SubscribeOnMainFunc;
import cz.alrenex.androidskeleton.mvp.view.card.PhoneContactView;
import cz.alrenex.androidskeleton.repository.ApiService;
import cz.alrenex.androidskeleton.repository.ContactApi;
import cz.alrenex.androidskeleton.repository.HealthDataApi;
import cz.alrenex.androidskeleton.repository.HealthRepository2;
import cz.alrenex.androidskeleton.utils.IdUtils;

import java.util.List;

import javax.inject.Inject;

/**
 * Presenter for creating and editing a doctor.
 */
public class DoctorEditPresenter extends BasePresenter<PhoneContactView> {

    /**
     * Hides BasePresenter.TAG, so this one names this class.
     */
    public static final String TAG = DoctorEditPresenter.class.getName();

    /**
     * The injected fields are not private so that DoctorEditPresenterFactory, in the same package,
     * can assign them directly. This one is the context for the READ_CONTACTS check in
     * pickContact.
     */
    @Inject
    Application application;

    /**
     * Read by ZipDoctorFunc (addDoctor) and LocalSaveDoctorFunc (editDoctor).
     */
    @Inject
    HealthDataApi localRepository;

    /**
     * Supplies the health cards, receives addHealthDoctor or editHealthDoctor from saveDoctor, and
     * deleteHealthDoctor from RemoteSaveDoctorFunc.
     */
    @Inject
    public HealthRepository2 doctorRepository;

    /**
     * Resolves a picked contact Uri into a contact in pickContact.
     */
    @Inject
    ContactApi contactRepository;

    /**
     * Uploads the doctor's temporary working-time image in saveDoctor.
     */
    @Inject
    public ApiService imageUploader;

    /**
     * The doctor under edit, or null when creating. Only its id is read, by the static saveDoctor.
     */
    public Doctor doctor;


    @Override
    protected final void onCreate(final Bundle bundle) {
        super.onCreate(bundle);

        // Runs after super.onCreate, and sets every @Inject field before any action method can use
        // it.
        App.getAppComponent().inject(this);


    }


    public final void removeCards(final List<Card> cardsToRemove) {

        // Removes each card equal to one in cardsToRemove from the emitted list itself, then
        // caches the rest for the view. For example, [A, B, C] minus [B] shows [A, C]. first()
        // keeps a single delivery, so later emissions of getHealthCards are ignored.
        doctorRepository.getHealthCards().doOnNext((rx.functions.Action1<List<Card>>) cards -> cards.removeAll(cardsToRemove)).compose(deliverLatestCache()).first().compose
                (SubscribeOnMainFunc.getInstance()).subscribe(new CardsLoadSubscriber(this), StackTraceAction
                .getInstance());
    }





    // region working with phone contacts

    public final void pickContact(final Intent data) {
        // READ_CONTACTS is checked before the Uri in data is queried.
        int permissionStatus = android.support.v4.content.ContextCompat.checkSelfPermission(application, Manifest.permission.READ_CONTACTS);

        if (permissionStatus != PackageManager.PERMISSION_GRANTED) {
            // Waits for the first non-null view and gives it a PermissionNeededException that
            // carries the original intent and the permission name.
            view()
                    .filter(NonNullViewFunc.getInstance())
                    .first()
                    .subscribe(view -> view.showError(new PermissionNeededException(data, Manifest.permission.READ_CONTACTS)),
                            StackTraceLogger.getInstance());
        } else {
            // data.getData() is the picked contact's Uri. A delivered error goes to
            // ErrorHandlerAction, and a raw stream error goes to ErrorSubscriberAction.
            contactRepository.getPhoneContact(data.getData())
                .compose(deliverLatestCache())
                .compose(SubscribeOnMainFunc.getInstance())
                .subscribe(new ContactLoadAction(this), new
                            ErrorSubscriberAction(this));
        }
    }



    // endregion



    // region basic logik

    static void showError(final PhoneContactView view, final Throwable error) {
        // A null view is skipped, so nothing is shown for an error passed without a view.
        if (view != null) {
            view.showError(error);
        }
    }

    /**
     * Has no null check: the view must be attached.
     */
    static void hideProgress(final PhoneContactView view) {
        view.hideProgress();
    }

    /**
     * Saves the doctor: a picked opening-hours photo is uploaded first and its public id kept as
     * the working time, then the doctor is stored on the device and in the synced data; the view
     * hears of it once.
     */
    public final void saveDoctor(final Doctor doctor) {
        // With a temporary image, the doctor is zipped with the upload result, and WorkingTimeFunc
        // writes the returned public id into it. Without one, the doctor passes straight on.
        rx.Observable<Doctor> prepared = doctor.getTempWorkingTime() != null
                ? rx.Observable.zip(rx.Observable.just(doctor), imageUploader.uploadImage(doctor.getTempWorkingTime()),
                        WorkingTimeFunc.getInstance())
                : rx.Observable.just(doctor);
        // Order: doctorRepository add or edit, then localRepository.addDoctor through
        // ZipDoctorFunc. first() and deliverFirst() give the view one result. add() ties the
        // subscription to the presenter, so Nucleus unsubscribes it when the presenter is
        // destroyed.
        add(prepared
                .flatMap(toSave -> saveDoctor(this, toSave))
                .flatMap(new ZipDoctorFunc(this))
                .first()
                .compose(deliverFirst())
                .compose(SubscribeOnMainFunc.getInstance())
                .subscribe(new SuccessSubscriber(this), new HideViewAction(this)));
    }

    /**
     * Updates the doctor being edited, or creates a new one with a fresh id.
     */
    public static rx.Observable saveDoctor(final DoctorEditPresenter presenter, final Doctor doctor) {
        rx.Observable<Doctor> result;
        // TextUtils.isEmpty is true for null or "". For example, if presenter.doctor has id "d7",
        // the passed doctor is given "d7" and edited. Otherwise it gets an IdUtils.generateId() id
        // and is added. Either way the passed doctor is changed in place.
        if (presenter.doctor != null && !TextUtils.isEmpty(presenter.doctor.getId())) {
            doctor.setId(presenter.doctor.getId());
            result = presenter.doctorRepository.editHealthDoctor(doctor);
        } else {
            doctor.setId(IdUtils.generateId());
            result = presenter.doctorRepository.addHealthDoctor(doctor);
        }
        return result;
    }


    // endregion

}
