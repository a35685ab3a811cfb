package cz.alrenex.androidskeleton.repository;

final class SetFlagAction implements e.c.b_2 {
    private final AccountRepository presenter;

    @Override
    public final void call(Object o) {
        // Sets the flag when called, whatever value arrives.
        this.presenter.tokenStore.setFlag(true);
    }

    SetFlagAction(AccountRepository presenter) {
        this.presenter = presenter;
    }
}
