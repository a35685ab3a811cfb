package cz.alrenex.androidskeleton.repository;

/**
 * Despite its name, this callback only sets the hide-ads flag to true on each emitted item.
 */
final class ShowProgressAction implements e.c.b_2 {
    private final AccountRepository presenter;

    ShowProgressAction(AccountRepository AccountRepository) {
        this.presenter = AccountRepository;
    }

    @Override
    public final void call(Object obj) {
        this.presenter.tokenStore.setHideAds(true);
    }
}
