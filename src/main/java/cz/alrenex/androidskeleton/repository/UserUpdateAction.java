package cz.alrenex.androidskeleton.repository;

import rx.functions.Action1;

import cz.alrenex.androidskeleton.domain.model.User;

/**
 * Records every database update but emits to the subject only while no user was yet held.
 */
final class UserUpdateAction implements Action1<User> {
    private final AccountRepository repository;

    UserUpdateAction(AccountRepository repository) {
        this.repository = repository;
    }

    // Only the first user loaded from the database is pushed to the subject
    @Override
    public void call(final User user) {
        final boolean signedIn = repository.currentUser != null;
        repository.currentUser = user;
        if (!signedIn) {
            repository.userSubject.onNext(user);
        }
    }
}
