package cz.alrenex.androidskeleton.repository;

/**
 * Stateless two-argument function kept as one shared instance.
 */
final class BooleanResultReducer implements e.c.g {
    private static final BooleanResultReducer INSTANCE = new BooleanResultReducer();


    private BooleanResultReducer() {}

    public static e.c.g getInstance() {
        return INSTANCE;
    }

    /**
     * Only the second argument is used, and the cast fails if it is not a Boolean.
     */
    @Override
    public final Object call(Object a, Object b) {
        return HealthRepository.access$300((Boolean) b);
    }
}
