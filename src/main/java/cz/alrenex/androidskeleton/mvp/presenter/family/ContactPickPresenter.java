/*
 * Presenter that reads a picked phone contact and delivers it to an InsuranceContactView.
 * requestContacts first checks the READ_CONTACTS runtime permission; without it, the first
 * non-null view receives a PermissionNeededException that carries the original intent, and no load
 * starts. With the permission, the contact for the intent's data URI is loaded once and routed
 * through Nucleus's deliverLatestCache, so the result reaches the view when one is attached. The
 * small static methods are the targets of the helper action and function classes in this package,
 * which split each delivery into success and error handling.
 */
package cz.alrenex.androidskeleton.mvp.presenter.family;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import cz.alrenex.androidskeleton.App;
import cz.alrenex.androidskeleton.domain.exception.PermissionNeededException;
import cz.alrenex.androidskeleton.domain.model.NotificationSettings;
import cz.alrenex.androidskeleton.domain.model.PhoneContact;
import cz.alrenex.androidskeleton.mvp.presenter.base.BasePresenter;
import cz.alrenex.androidskeleton.mvp.presenter.base.SubscribeOnMainFunc;
import cz.alrenex.androidskeleton.mvp.view.treatment.InsuranceContactView;
import cz.alrenex.androidskeleton.repository.ContactApi;
import cz.alrenex.androidskeleton.repository.HealthDataApi;
import cz.alrenex.androidskeleton.repository.HealthRepository2;

import javax.inject.Inject;

public class ContactPickPresenter extends BasePresenter<InsuranceContactView> {
    public static final String TAG = ContactPickPresenter.class.getName();
    @Inject
    Application application;
    @Inject
    public HealthDataApi contactRepository;
    @Inject
    ContactApi contactLoader;
    @Inject
    HealthRepository2 settingsRepository;

    @Override
    protected final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        App.getAppComponent().inject(this);
    }

    public final void requestContacts(Intent intent) {
        // Any result other than 0, which is PackageManager.PERMISSION_GRANTED, is treated as
        // denied.
        if (android.support.v4.content.ContextCompat.checkSelfPermission(this.application, "android.permission.READ_CONTACTS") != 0) {
            // view() can emit null while no view is attached, so the filter waits for a real view
            // and first() takes only one; the view is asked to show an error holding the intent,
            // so the request can be retried with it.
            view().filter(NonNullCheckFunc.instance()).first().subscribe(view -> view.showError(new PermissionNeededException(intent, "android.permission.READ_CONTACTS")), PrintStackTraceAction.instance());
            return;
        }
        // first() keeps only one contact and makes an empty source end with an error;
        // deliverLatestCache holds the latest result or error until a view is attached, and
        // ContactSubscribeAction then splits it into view updates.
        this.contactLoader.getPhoneContact(intent.getData()).first().compose(deliverLatestCache()).compose(SubscribeOnMainFunc.getInstance()).subscribe(new ContactSubscribeAction(this), new ContactErrorHandler(this));
    }

    static Boolean isViewAttached(InsuranceContactView view) {
        return view != null;
    }

    static void logSavedSettings(NotificationSettings settings) {
        // the message is built but not written anywhere
        new StringBuilder("saveState: ").append(settings);
    }

    /**
     * A view gets the error to display; with no view, which is what ContactErrorHandler passes,
     * the stack trace is printed.
     */
    static void onContactError(InsuranceContactView view, Throwable error) {
        if (view != null) {
            view.showError(error);
        } else {
            error.printStackTrace();
        }
    }

    static void deliverContact(InsuranceContactView view, PhoneContact contact) {
        view.showContact(contact);
    }
}
