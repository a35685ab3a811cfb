package cz.alrenex.androidskeleton.di;

import com.google.firebase.database.f_2;

import cz.alrenex.androidskeleton.files.CardReferences;
import cz.alrenex.androidskeleton.repository.SessionStore;

import javax.inject.Singleton;

/**
 * Provides the database handle and the card references built on it.
 */
public class FirebaseModule {
    public static final String TAG = FirebaseModule.class.getName();

    /**
     * The factory below calls this on every get, so any reuse of the instance depends on the
     * static accessor itself.
     */
    @Singleton
    static f_2 provideFirebaseDatabase() {

        return f_2.a();
    }

    /**
     * Depends on both the database handle and the session store.
     */
    @Singleton
    static CardReferences provideFirebaseRepository(f_2 databaseReference,
                                                    SessionStore sessionStore) {
        return new CardReferences(databaseReference, sessionStore);
    }

}
