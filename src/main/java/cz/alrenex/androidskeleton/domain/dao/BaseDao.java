package cz.alrenex.androidskeleton.domain.dao;

import com.hannesdorfmann.sqlbrite.dao.Dao;

import cz.alrenex.androidskeleton.domain.model.DbEntity;
import cz.alrenex.androidskeleton.utils.ListUtils;

import rx.Observable;
import rx.functions.Func2;

import java.util.Date;
import java.util.List;

public abstract class BaseDao<T extends DbEntity> extends Dao {

    public static final String TAG = BaseDao.class.getName();

    public abstract Observable<T> getItem(String id);

    public abstract Observable<List<T>> getItems();

    /**
     * Null or empty items commit nothing but still emit true; items flagged deleted are skipped,
     * not removed.
     */
    public Observable<Boolean> insertInBatch(List<T> items) {
        return Observable.create(emitter -> {
            final com.squareup.sqlbrite.BriteDatabase.Transaction transaction = newTransaction();
            new StringBuilder("transaction start for ").append(this.getClass().getSimpleName());
            try {
                if (!ListUtils.isEmpty(items)) {
                    for (DbEntity item : items) {
                        if (!item.isDeleted())
                            insertItem((T) item);
                    }
                    // Marking success only inside the non-empty branch means an empty batch ends
                    // the transaction without committing anything.
                    transaction.markSuccessful();
                }
                new StringBuilder("transaction successfull for ").append(this.getClass().getSimpleName());
                transaction.end();
                emitter.onNext(true);
            } catch (final Exception e) {
                e.printStackTrace();
                transaction.end();
                emitter.onError(e);
                // Returning here still runs the finally block, so onCompleted follows onError.
                return;
            } finally {
                new StringBuilder("transaction end for ").append(this.getClass().getSimpleName());
                emitter.onCompleted();
            }
        });
    }

    /**
     * Base version only stamps updatedAt and reports 0; subclasses call it first and then do the
     * actual write.
     */
    public long insertItem(T item) {
        item.setUpdatedAt(new Date());
        return 0;
    }

    /**
     * Helper method used in child dao where injecting dependency in inner object inside read method
     * returns observable with expected mapped object of type T with filled dependency
     *
     * @param objectToInjectTo object where dependency will be injected
     * @param dependencyObservable observable which emits dependency
     * @param <T2> type of dependency object
     * @param combiner function that takes data to inject and data to get injected and returns result
     * @return observable emitting the combined object
     */
    protected <T2> Observable<T> injectDependency(T objectToInjectTo,
                                           Observable<T2> dependencyObservable,
                                           Func2<? super T, ? super T2, ? extends T> combiner) {
        return Observable.zip(
                Observable.just(objectToInjectTo),
                dependencyObservable,
                combiner);
    }
}
