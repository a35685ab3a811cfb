package cz.alrenex.androidskeleton.repository;

/**
 * Stateless two-argument function; only the first argument, a Long, is used.
 */
final class LongReducer implements e.c.g {
    private static final LongReducer INSTANCE = new LongReducer();


    private LongReducer() {

    }

    public static e.c.g getInstance() {
        return INSTANCE;
    }

    @Override
    public final Object call(Object a, Object b) {
        return HealthRepository.access$1900((Long) a);
    }
}
