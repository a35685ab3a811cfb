package cz.alrenex.androidskeleton.repository;

import cz.alrenex.androidskeleton.domain.model.Card;

import e.e_2;

import java.util.LinkedList;

/**
 * Pairs a card with its doctor-in-card list. The list is loaded only when fetchExisting is true.
 */
final class CardWithDoctorsLoader implements e.c.f_2 {
    private final FirebaseCardRepository repository;
    private final boolean fetchExisting;

    @Override
    public Object call(Object historicalSnapshot) {

        FirebaseCardRepository firebaseCardRepository = this.repository;
        boolean fetchExisting = this.fetchExisting;
        Card card1 = (Card) historicalSnapshot;
        
        e_2 doctorApi;
        
        // For a new card there are no stored entries, so an empty list stands in and the zip still
        // emits one pair.
        if(fetchExisting){
            doctorApi = firebaseCardRepository.getDoctorInCards(card1.getId());
        }else {
            doctorApi = e_2.a((Object) new LinkedList<>());
        }
        
        return e_2.b(e_2.a(card1), doctorApi, CardHistoryCombiner.getInstance());
    }

    CardWithDoctorsLoader(FirebaseCardRepository repo, boolean bl) {
        repository = repo;
        fetchExisting = bl;
    }
}
