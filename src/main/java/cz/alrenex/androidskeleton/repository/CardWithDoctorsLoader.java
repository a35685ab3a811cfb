/*
 * Func1 for flatMap that turns one Card into an Observable zipping that card with a doctor list
 * through CardHistoryCombiner. The flag fixed at construction picks whether the list is queried
 * with getDoctorInCards for the card id or is a new empty LinkedList.
 */
package cz.alrenex.androidskeleton.repository;

import rx.Observable;
import rx.functions.Func1;

import cz.alrenex.androidskeleton.domain.model.Card;


import java.util.LinkedList;

final class CardWithDoctorsLoader implements Func1 {
    private final FirebaseCardRepository repository;
    private final boolean fetchExisting;

    @Override
    public Object call(Object historicalSnapshot) {

        FirebaseCardRepository firebaseCardRepository = this.repository;
        boolean fetchExisting = this.fetchExisting;
        Card card1 = (Card) historicalSnapshot;
        
        Observable doctorApi;
        
        // Without the flag no query runs. Because the card side emits once, zip yields at most one
        // combined item either way.
        if(fetchExisting){
            doctorApi = firebaseCardRepository.getDoctorInCards(card1.getId());
        }else {
            doctorApi = Observable.just((Object) new LinkedList<>());
        }
        
        return Observable.zip(Observable.just(card1), doctorApi, CardHistoryCombiner.getInstance());
    }

    CardWithDoctorsLoader(FirebaseCardRepository repo, boolean bl) {
        repository = repo;
        fetchExisting = bl;
    }
}
