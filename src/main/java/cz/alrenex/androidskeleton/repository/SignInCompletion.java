/*
 * Completion callback for the custom-token sign-in started in AuthSubscribe. On success it stores
 * the session's refresh token in firebaseHelper.user and emits the signed-in user. On failure it
 * passes the task's exception to onError.
 */
package cz.alrenex.androidskeleton.repository;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import rx.Subscriber;


final class SignInCompletion implements OnCompleteListener {

    private final FirebaseCardRepository repository;
    private final Subscriber subscriber;

    @Override
    public void onComplete(Task task) {
        FirebaseCardRepository firebaseCardRepository = this.repository;
        Subscriber subscriber1 = this.subscriber;

        if (task.isSuccessful()) {
            // Set before onNext, so code reacting downstream already sees the stored value.
            firebaseCardRepository.firebaseHelper.user = firebaseCardRepository.doctorHelper.getRefreshToken();
            subscriber1.onNext(((AuthResult) task.getResult()).getUser());
        } else {
            subscriber1.onError(task.getException());
        }
        subscriber1.onCompleted();
    }

    SignInCompletion(FirebaseCardRepository repo, Subscriber subscriber) {
        repository = repo;
        this.subscriber = subscriber;
    }
}
