package cz.alrenex.androidskeleton.service;

import com.google.firebase.database.DataSnapshot;

import rx.functions.Func1;

/**
 * Keeps only snapshots that are remote changes (not echoes of the app's own writes).
 */
final class FirebaseDataFunc implements Func1 {

    private static final FirebaseDataFunc instance = new FirebaseDataFunc();

    private FirebaseDataFunc() {}

    public static Func1 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object dataSnapshot) {
        return FirebaseHotDataService.isRemoteChange((DataSnapshot) dataSnapshot);
    }
}
