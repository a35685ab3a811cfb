package cz.alrenex.androidskeleton.service;

import com.google.firebase.database.a_2;

import e.c.f_2;

/**
 * Pulls the keys out of a Firebase snapshot.
 */
final class FirebaseDataFunc implements f_2 {

    private static final FirebaseDataFunc instance = new FirebaseDataFunc();

    private FirebaseDataFunc() {}

    public static f_2 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object dataSnapshot) {
        return FirebaseHotDataService.extractKeys((a_2) dataSnapshot);
    }
}
