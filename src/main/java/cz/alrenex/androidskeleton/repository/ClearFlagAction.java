package cz.alrenex.androidskeleton.repository;

final class ClearFlagAction implements e.c.b_2 {
    private final AccountRepository presenter;

    @Override
    public final void call(Object o) {
        // Clears the flag when called, whatever value arrives.
        this.presenter.tokenStore.resetFlag(false);
    }

    ClearFlagAction(AccountRepository presenter) {
        this.presenter = presenter;
    }
}
