package cz.alrenex.androidskeleton.repository;

import e.e_2;

/**
 * Transformer that first bumps the updated-at time of the user's cards and only then subscribes to
 * the wrapped stream.
 */
final class UpdateTimestampFunc<T> implements e_2.c_2<T, T> {
    private final HealthRepository repository;
    private final String userId;

    UpdateTimestampFunc(HealthRepository repository, String userId) {
        this.repository = repository;
        this.userId = userId;
    }

    @Override
    public e_2<T> call(final e_2<T> session) {
        return repository.cardDao.updateUpdatedAt(userId).d(new SessionFunc<>(session));
    }
}
