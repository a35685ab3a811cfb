package cz.alrenex.androidskeleton.repository;

import e.e_2;

/**
 * Ignores the Boolean and continues with the wrapped stream.
 */
final class SessionFunc<T> implements e.c.f_2<Boolean, e_2<T>> {
    private final e_2<T> session;

    SessionFunc(e_2<T> session) {
        this.session = session;
    }

    @Override
    public e_2<T> call(final Boolean aBoolean) {
        return HealthRepository.updateWithTimestamp(session);
    }
}
