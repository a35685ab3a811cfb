package cz.alrenex.androidskeleton.repository;

import e.e_2;

/**
 * Transformer that first stamps the hot data entry, then switches to the given upstream.
 */
final class HotDataFetch implements e_2.c_2 {
    private final FirebaseCardRepository repository;
    private final String dataKey;

    @Override
    public Object call(Object observable) {
        return e_2.a(new HotDataUpdate(repository, dataKey))
                .d(new RefreshMapper((e_2) observable));
    }

    HotDataFetch(FirebaseCardRepository repo, String key) {
        repository = repo;
        dataKey = key;
    }
}
