package cz.alrenex.androidskeleton.repository;

import e.e_2;

/**
 * Ignores the emitted value and continues with the stored observable after a write.
 */
final class RefreshMapper implements e.c.f_2 {
    private final e_2 observable;

    @Override
    public Object call(Object token) {

        return FirebaseCardRepository.loadAfterWrite(this.observable);
    }

    RefreshMapper(e_2 observable) {
        this.observable = observable;
    }
}
