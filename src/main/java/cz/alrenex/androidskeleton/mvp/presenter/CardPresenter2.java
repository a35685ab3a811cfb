/*
 * Presenter for a ProgressView that holds the card and record being worked on, along with the
 * injected services its helper functions call.
 */
package cz.alrenex.androidskeleton.mvp.presenter;

import android.app.Application;
import android.os.Bundle;

import cz.alrenex.androidskeleton.App;
import cz.alrenex.androidskeleton.domain.model.Card;
import cz.alrenex.androidskeleton.domain.model.Record;
import cz.alrenex.androidskeleton.mvp.presenter.base.BasePresenter;
import cz.alrenex.androidskeleton.mvp.view.ProgressView;
import cz.alrenex.androidskeleton.repository.HealthDataApi;
import cz.alrenex.androidskeleton.repository.HealthRepository2;

import javax.inject.Inject;

public class CardPresenter2 extends BasePresenter<ProgressView> {
    public final static String TAG = CardPresenter2.class.getName();

    @Inject HealthDataApi service;
    @Inject public HealthRepository2 repository;

    @Inject public Application application;

    public Card card;
    public Record record;

    @Override
    protected final void onCreate(Bundle arguments) {
        super.onCreate(arguments);
        // This runs after super.onCreate, and until it does, service, repository and application
        // stay null. card and record are not injected and stay null until something assigns them.
        App.getAppComponent().inject(this);

    }
}
