/*
 * Func1 that gates a load on a Boolean. On true it runs currentUser through retryOnUnauthorized,
 * flatMaps to the stored observable via LoadMapper, and wraps the chain in applyErrorHandling. On
 * false it emits one null.
 */
package cz.alrenex.androidskeleton.repository;

import rx.Observable;
import rx.functions.Func1;


final class ConditionalLoad implements Func1 {
    private final FirebaseCardRepository repository;
    private final Observable observable;

    @Override
    public Object call(Object authenticated) {

        // A null input makes booleanValue throw a NullPointerException instead of picking a
        // branch.
        return ((Boolean) authenticated).booleanValue() ?
                this.repository.doctorInCardHelper.applyErrorHandling(this.repository.currentUser()
                        .compose(this.repository.syncHelper.retryOnUnauthorized())
                        .flatMap(new LoadMapper(this.observable))) :
                Observable.just((Object) null);
    }

    ConditionalLoad(FirebaseCardRepository repo, Observable observable) {
        repository = repo;
        this.observable = observable;
    }
}
