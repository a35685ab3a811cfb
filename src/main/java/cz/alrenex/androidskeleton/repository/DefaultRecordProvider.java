package cz.alrenex.androidskeleton.repository;

/**
 * Ignores its input and returns the repository's default record result.
 */
final class DefaultRecordProvider implements e.c.f_2 {

    private static final DefaultRecordProvider instance = new DefaultRecordProvider();

    private DefaultRecordProvider() {

    }

    public static e.c.f_2 getInstance() {
        return instance;
    }

    @Override
    public final Object call(Object ignored) {
        return FirebaseCardRepository.access$2700();
    }
}
