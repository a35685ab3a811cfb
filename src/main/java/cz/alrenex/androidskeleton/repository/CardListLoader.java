/*
 * Func1 that casts each incoming item to a List and returns whatever the repository's cardHelper
 * saveDoctorInCards yields for it.
 */
package cz.alrenex.androidskeleton.repository;

import rx.functions.Func1;

import java.util.List;

final class CardListLoader implements Func1 {
    
    private final FirebaseCardRepository repository;

    CardListLoader(FirebaseCardRepository repo) {
        repository = repo;
    }

    @Override
    public Object call(Object obj) {

        return repository.cardHelper.saveDoctorInCards((List) obj);
    }


}
