package cz.alrenex.androidskeleton.repository;

/**
 * Ignores its input and returns the repository's default doctor result.
 */
final class DefaultDoctorProvider implements e.c.f_2 {

    private static final DefaultDoctorProvider instance = new DefaultDoctorProvider();

    private DefaultDoctorProvider() {

    }

    public static e.c.f_2 getInstance() {
        return instance;
    }

    @Override
    public final Object call(Object ignored) {
        return FirebaseCardRepository.access$2800();
    }
}
