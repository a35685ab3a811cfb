/*
 * Bundles the two things the agenda's adapters need and offers one lookup, getCard, which turns
 * the repository's card stream into a single value. The fields are public and final, so adapters
 * reach them directly.
 */
package cz.alrenex.androidskeleton.files;

import android.app.Application;

import cz.alrenex.androidskeleton.domain.model.Card;
import cz.alrenex.androidskeleton.repository.HealthRepository2;

import rx.Observable;

/**
 * What the agenda's adapters work with: the application and the health data.
 */
public class AgendaDataSource {

    public static final String TAG = AgendaDataSource.class.getName();

    public final Application application;
    public final HealthRepository2 repository;

    public AgendaDataSource(Application application, HealthRepository2 repository) {
        this.application = application;
        this.repository = repository;
    }

    /**
     * The member of an agenda row, once.
     */
    public Observable<Card> getCard(String id) {
        // first() completes after the first card, so the subscriber is not left listening. If the
        // stream ends without a card, first() emits NoSuchElementException as an error.
        return repository.getHealthCardId(id).first();
    }

    /**
     * Told when the member of an agenda row is clicked.
     */
    public interface CardClickListener {
        void onCardClick(Card card);
    }
}
