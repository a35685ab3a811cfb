package cz.alrenex.androidskeleton.repository;

final class RefreshAction implements e.c.b_2 {
    private static final RefreshAction INSTANCE = new RefreshAction();

    private RefreshAction() {
    }

    public static e.c.b_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public final void call(Object o) {
        // A stateless singleton, because the action only triggers a refresh and ignores its input.
        AccountRepository.refresh();
    }
}
