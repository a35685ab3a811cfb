package cz.alrenex.androidskeleton.repository;

import e.e_2;

final class PresenterValueFunc implements e.c.f_2 {
    private final e_2 source;

    PresenterValueFunc(e_2 source) {
        this.source = source;
    }

    @Override
    public final Object call(Object o) {
        // Ignores the incoming value and resolves the captured source each time it is called.
        return AccountRepository.resolve(this.source);
    }
}
