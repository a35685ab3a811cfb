/*
 * Presenter for a HistoryView whose only injected field of its own is the repository.
 */
package cz.alrenex.androidskeleton.mvp.presenter;

import android.os.Bundle;

import cz.alrenex.androidskeleton.App;
import cz.alrenex.androidskeleton.mvp.presenter.base.BasePresenter;
import cz.alrenex.androidskeleton.mvp.view.HistoryView;
import cz.alrenex.androidskeleton.repository.HealthRepository2;

import javax.inject.Inject;

public class ListPresenter extends BasePresenter<HistoryView> {
    public final static String TAG = ListPresenter.class.getName();

    @Inject
    public HealthRepository2 repository;

    @Override
    protected final void onCreate(Bundle arguments) {
        super.onCreate(arguments);
        // Injection happens after super.onCreate, and repository is null before this line, so
        // nothing earlier in onCreate may use it.
        App.getAppComponent().inject(this);
    }
}
