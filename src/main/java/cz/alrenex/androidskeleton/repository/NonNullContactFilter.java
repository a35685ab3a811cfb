/*
 * Stateless singleton predicate for Observable.filter that lets a PhoneContact through only when
 * it is non-null; a null passes the cast.
 */
package cz.alrenex.androidskeleton.repository;

import rx.functions.Func1;

import cz.alrenex.androidskeleton.domain.model.PhoneContact;

final class NonNullContactFilter implements Func1 {
    private static final NonNullContactFilter INSTANCE = new NonNullContactFilter();

    private NonNullContactFilter() {
    }

    @Override
    public final Object call(Object obj) {
        return ((PhoneContact)obj) != null;
    }

    public static Func1 instance() {
        return INSTANCE;
    }
}
