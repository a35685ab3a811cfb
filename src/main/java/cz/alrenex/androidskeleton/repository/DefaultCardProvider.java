package cz.alrenex.androidskeleton.repository;

/**
 * Ignores its input and returns the repository's default card result, shared as one instance.
 */
final class DefaultCardProvider implements e.c.f_2 {

    private static final DefaultCardProvider instance = new DefaultCardProvider();

    private DefaultCardProvider() {

    }

    public static e.c.f_2 getInstance() {
        return instance;
    }

    @Override
    public final Object call(Object ignored) {
        return FirebaseCardRepository.access$2600();
    }
}
