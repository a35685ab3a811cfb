/*
 * Presenter for a TreatmentView that does nothing in onCreate but inject its dependencies. The
 * card and notification fields are public and not injected, so callers must set them before
 * LoadTreatmentAction runs. That action reads notification without a null check, and its
 * subscribers read card.
 */
package cz.alrenex.androidskeleton.mvp.presenter;

import android.app.Application;
import android.os.Bundle;

import cz.alrenex.androidskeleton.App;
import cz.alrenex.androidskeleton.domain.model.Card;
import cz.alrenex.androidskeleton.domain.model.HealthNotification;
import cz.alrenex.androidskeleton.mvp.presenter.base.BasePresenter;
import cz.alrenex.androidskeleton.mvp.view.TreatmentView;
import cz.alrenex.androidskeleton.repository.HealthRepository2;

import javax.inject.Inject;

public class HealthNotificationPresenter extends BasePresenter<TreatmentView> {

    public static final String TAG = HealthNotificationPresenter.class.getName();
    @Inject
    public android.support.v4.app.NotificationManagerCompat cardRepository;

    public Card card;

    public HealthNotification notification;

    @Inject
    public HealthRepository2 interactor;

    @Inject
    Application application;

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection follows super.onCreate, so the @Inject fields are null until then.
        App.getAppComponent().inject(this);
    }


}
