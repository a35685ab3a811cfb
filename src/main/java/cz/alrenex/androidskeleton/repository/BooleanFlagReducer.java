package cz.alrenex.androidskeleton.repository;

/**
 * Stateless two-argument function kept as one shared instance; reuse is possible because it holds
 * no fields.
 */
final class BooleanFlagReducer implements e.c.g {
    private static final BooleanFlagReducer INSTANCE = new BooleanFlagReducer();


    private BooleanFlagReducer() {}

    public static e.c.g getInstance() {
        return INSTANCE;
    }

    /**
     * Only the second argument is used; the first is ignored, and the cast fails if it is not a
     * Boolean.
     */
    @Override
    public final Object call(Object a, Object b) {
        return HealthRepository.access$600((Boolean) b);
    }
}
