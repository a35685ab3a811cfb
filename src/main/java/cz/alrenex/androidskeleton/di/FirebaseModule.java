/*
 * Provides the default FirebaseDatabase and a CardReferences built from that database plus the
 * SessionStore; FirebaseDatabaseFactory and FirebaseRepositoryFactory call these two methods.
 */
package cz.alrenex.androidskeleton.di;

import com.google.firebase.database.FirebaseDatabase;

import cz.alrenex.androidskeleton.files.CardReferences;
import cz.alrenex.androidskeleton.repository.SessionStore;

import javax.inject.Singleton;

public class FirebaseModule {
    public static final String TAG = FirebaseModule.class.getName();

    @Singleton
    static FirebaseDatabase provideFirebaseDatabase() {

        // FirebaseDatabase.getInstance returns the default app's database, so repeated calls hand
        // back that one shared object.
        return FirebaseDatabase.getInstance();
    }

    @Singleton
    static CardReferences provideFirebaseRepository(FirebaseDatabase databaseReference,
                                                    SessionStore sessionStore) {
        return new CardReferences(databaseReference, sessionStore);
    }

}
