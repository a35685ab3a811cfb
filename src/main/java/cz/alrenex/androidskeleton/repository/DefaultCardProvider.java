/*
 * Stateless singleton Func1 that ignores its input and calls visitsSaved, so each incoming item is
 * replaced by a fresh visitsSaved result.
 */
package cz.alrenex.androidskeleton.repository;

import rx.functions.Func1;

final class DefaultCardProvider implements Func1 {

    private static final DefaultCardProvider instance = new DefaultCardProvider();

    private DefaultCardProvider() {

    }

    public static Func1 getInstance() {
        return instance;
    }

    @Override
    public final Object call(Object ignored) {
        return FirebaseCardRepository.visitsSaved();
    }
}
