package cz.alrenex.androidskeleton.repository;

import com.google.firebase.auth.FirebaseAuth;

import e.e_2;

/**
 * Creation body that emits the current Firebase user, signing in first with the stored email when
 * no user is signed in yet.
 */
final class AuthSubscribe implements e_2.a_2 {

    private final FirebaseCardRepository repository;

    AuthSubscribe(FirebaseCardRepository repo) {
        repository = repo;
    }

    @Override
    public void call(Object subscriber) {
        FirebaseCardRepository firebaseCardRepository = repository;
        e.k subscriber1 = (e.k) subscriber;

        // An existing session is reused, so a new sign-in is only attempted when none is present.
        if (FirebaseAuth.a().b() != null) {
            subscriber1.onNext(FirebaseAuth.a().b());
            subscriber1.onCompleted();
        } else {
            // Success goes to SignInCompletion and failure to emitAuthResult, so exactly one of
            // the two ends the subscriber.
            FirebaseAuth.a().a(firebaseCardRepository.doctorHelper.getEmail()).a(new SignInCompletion(firebaseCardRepository, subscriber1)).a((com.google.android.gms.c.b_2) (exception) -> {
                FirebaseCardRepository.emitAuthResult(subscriber1, exception);
            });
        }
    }
}
