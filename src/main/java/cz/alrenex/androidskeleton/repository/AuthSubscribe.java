package cz.alrenex.androidskeleton.repository;

import com.google.android.gms.tasks.OnFailureListener;
import rx.Observable;
import rx.Subscriber;

import com.google.firebase.auth.FirebaseAuth;


/**
 * Creation body that emits the current Firebase user, signing in first with the stored email when
 * no user is signed in yet.
 */
final class AuthSubscribe implements Observable.OnSubscribe {

    private final FirebaseCardRepository repository;

    AuthSubscribe(FirebaseCardRepository repo) {
        repository = repo;
    }

    @Override
    public void call(Object subscriber) {
        FirebaseCardRepository firebaseCardRepository = repository;
        Subscriber subscriber1 = (Subscriber) subscriber;

        // An existing session is reused, so a new sign-in is only attempted when none is present.
        if (FirebaseAuth.getInstance().getCurrentUser() != null) {
            subscriber1.onNext(FirebaseAuth.getInstance().getCurrentUser());
            subscriber1.onCompleted();
        } else {
            // Signs in with the Firebase token of the session (getName reads "sp_firebase_token").
            // Success goes to SignInCompletion and failure to completeWithError, so exactly one of
            // the two ends the subscriber.
            FirebaseAuth.getInstance().signInWithCustomToken(firebaseCardRepository.doctorHelper.getName()).addOnCompleteListener(new SignInCompletion(firebaseCardRepository, subscriber1)).addOnFailureListener((OnFailureListener) (exception) -> {
                FirebaseCardRepository.completeWithError(subscriber1, exception);
            });
        }
    }
}
