package cz.alrenex.androidskeleton.repository;

import com.google.android.gms.c.e_2;

/**
 * Turns the sign-in task result into one emission, or an error, on the waiting subscriber.
 */
final class SignInCompletion implements com.google.android.gms.c.a_2 {

    private final FirebaseCardRepository repository;
    private final e.k subscriber;

    @Override
    public void a(e_2 task) {
        FirebaseCardRepository firebaseCardRepository = this.repository;
        e.k subscriber1 = this.subscriber;

        if (task.a()) {
            // The helper user is set before onNext, so downstream steps already see it.
            firebaseCardRepository.firebaseHelper.user = firebaseCardRepository.doctorHelper.getDoctorList();
            subscriber1.onNext(((com.google.firebase.auth.a_2) task.b()).a());
        } else {
            subscriber1.onError(task.c());
        }
        // onCompleted also runs after onError.
        subscriber1.onCompleted();
    }

    SignInCompletion(FirebaseCardRepository repo, e.k subscriber) {
        repository = repo;
        this.subscriber = subscriber;
    }
}
