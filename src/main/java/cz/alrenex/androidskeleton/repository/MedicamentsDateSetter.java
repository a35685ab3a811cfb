/*
 * Ignores the emitted value and records the current time, at the moment of the call, as the
 * medicaments date in the repository's settings.
 */
package cz.alrenex.androidskeleton.repository;

import rx.functions.Action1;

import java.util.Date;

final class MedicamentsDateSetter implements Action1 {
    private final AccountRepository presenter;

    @Override
    public final void call(Object o) {
        this.presenter.settings.setMedicamentsDate(new Date());
    }

    MedicamentsDateSetter(AccountRepository presenter) {
        this.presenter = presenter;
    }
}
