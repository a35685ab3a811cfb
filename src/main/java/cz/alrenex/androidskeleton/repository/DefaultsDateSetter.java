/*
 * Ignores the emitted value and records the current time, at the moment of the call, as the
 * defaults date in the repository's settings.
 */
package cz.alrenex.androidskeleton.repository;

import rx.functions.Action1;

import java.util.Date;

final class DefaultsDateSetter implements Action1 {
    private final AccountRepository presenter;

    @Override
    public final void call(Object o) {
        this.presenter.settings.setDefaultsDate(new Date());
    }

    DefaultsDateSetter(AccountRepository presenter) {
        this.presenter = presenter;
    }
}
