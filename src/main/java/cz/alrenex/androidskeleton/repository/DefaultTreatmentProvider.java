package cz.alrenex.androidskeleton.repository;

/**
 * Ignores its input and returns the repository's default treatment result.
 */
final class DefaultTreatmentProvider implements e.c.f_2 {

    private static final DefaultTreatmentProvider instance = new DefaultTreatmentProvider();

    private DefaultTreatmentProvider() {

    }

    public static e.c.f_2 getInstance() {
        return instance;
    }

    @Override
    public final Object call(Object ignored) {
        return FirebaseCardRepository.access$2900();
    }
}
