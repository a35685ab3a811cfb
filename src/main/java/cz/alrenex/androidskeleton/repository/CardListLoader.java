package cz.alrenex.androidskeleton.repository;

import java.util.List;

/**
 * Passes the emitted list to cardHelper.load and returns whatever it produces.
 */
final class CardListLoader implements e.c.f_2 {
    
    private final FirebaseCardRepository repository;

    CardListLoader(FirebaseCardRepository repo) {
        repository = repo;
    }

    @Override
    public Object call(Object obj) {

        return repository.cardHelper.load((List) obj);
    }


}
