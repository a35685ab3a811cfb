package cz.alrenex.androidskeleton.repository;

/**
 * Stateless two-argument function kept as one shared instance.
 */
final class BooleanReducerC implements e.c.g {
    private static final BooleanReducerC INSTANCE = new BooleanReducerC();


    private BooleanReducerC() {}

    public static e.c.g getInstance() {
        return INSTANCE;
    }

    /**
     * Only the first argument is used, and the cast fails if it is not a Boolean.
     */
    @Override
    public final Object call(Object a, Object b) {
        return HealthRepository.access$1400((Boolean) a);
    }
}
