/*
 * Transformer that first runs HotDataUpdate for its key. It then flatMaps each item that update
 * emits to the wrapped upstream through RefreshMapper, so the upstream is subscribed only after
 * the update emits.
 */
package cz.alrenex.androidskeleton.repository;

import rx.Observable;


final class HotDataFetch implements Observable.Transformer {
    private final FirebaseCardRepository repository;
    private final String dataKey;

    @Override
    public Object call(Object observable) {
        return Observable.create(new HotDataUpdate(repository, dataKey))
                .flatMap(new RefreshMapper((Observable) observable));
    }

    HotDataFetch(FirebaseCardRepository repo, String key) {
        repository = repo;
        dataKey = key;
    }
}
