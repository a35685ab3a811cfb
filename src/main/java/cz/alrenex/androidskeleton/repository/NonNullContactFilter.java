package cz.alrenex.androidskeleton.repository;

import cz.alrenex.androidskeleton.domain.model.PhoneContact;

/**
 * Lets through only non-null contacts.
 */
final class NonNullContactFilter implements e.c.f_2 {
    private static final NonNullContactFilter INSTANCE = new NonNullContactFilter();

    private NonNullContactFilter() {
    }

    @Override
    public final Object call(Object obj) {
        return ((PhoneContact)obj) != null;
    }

    public static e.c.f_2 instance() {
        return INSTANCE;
    }
}
