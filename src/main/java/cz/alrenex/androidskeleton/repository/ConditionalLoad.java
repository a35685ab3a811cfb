package cz.alrenex.androidskeleton.repository;

import e.e_2;

/**
 * Maps an authentication flag to a load: true runs the current-user chain, false emits a single
 * null.
 */
final class ConditionalLoad implements e.c.f_2 {
    private final FirebaseCardRepository repository;
    private final e_2 observable;

    @Override
    public Object call(Object authenticated) {

        // A false flag still emits one item, so downstream steps must accept null.
        return ((Boolean) authenticated).booleanValue() ?
                this.repository.doctorInCardHelper.wrap(this.repository.currentUser()
                        .a(this.repository.syncHelper.transformer())
                        .d(new LoadMapper(this.observable))) :
                e_2.a((Object) null);
    }

    ConditionalLoad(FirebaseCardRepository repo, e_2 observable) {
        repository = repo;
        this.observable = observable;
    }
}
