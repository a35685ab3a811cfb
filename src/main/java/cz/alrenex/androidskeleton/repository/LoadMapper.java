package cz.alrenex.androidskeleton.repository;

import e.e_2;

/**
 * Ignores its input and continues with the stored observable after a remove.
 */
final class LoadMapper implements e.c.f_2 {
    private final e_2 observable;

    LoadMapper(e_2 observable) {
        this.observable = observable;
    }

    @Override
    public Object call(Object ignored) {

        return FirebaseCardRepository.loadAfterRemove(this.observable);
    }
}
