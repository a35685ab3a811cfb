package cz.alrenex.androidskeleton.domain.dao;

import com.b.a.a.a_2;

import cz.alrenex.androidskeleton.domain.model.DbEntity;
import cz.alrenex.androidskeleton.utils.ListUtils;

import e.c.g;
import e.e_2;

import java.util.Date;
import java.util.List;

public abstract class BaseDao<T extends DbEntity> extends a_2 {

    public static final String TAG = BaseDao.class.getName();

    public abstract e_2<T> getItem(String id);

    public abstract e_2<List<T>> getItems();

    /**
     * Null or empty items commit nothing but still emit true; items flagged deleted are skipped,
     * not removed.
     */
    public e_2<Boolean> insertInBatch(List<T> items) {
        return e_2.a(emitter -> {
            final com.d.b.a_2.b_2 transaction = newTransaction();
            new StringBuilder("transaction start for ").append(this.getClass().getSimpleName());
            try {
                if (!ListUtils.isEmpty(items)) {
                    for (DbEntity item : items) {
                        if (!item.isDeleted())
                            insertItem((T) item);
                    }
                    // Marking success only inside the non-empty branch means an empty batch ends
                    // the transaction without committing anything.
                    transaction.a();
                }
                new StringBuilder("transaction successfull for ").append(this.getClass().getSimpleName());
                transaction.b();
                emitter.onNext(true);
            } catch (final Exception e) {
                e.printStackTrace();
                transaction.b();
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
    protected <T2> e_2<T> injectDependency(T objectToInjectTo,
                                           e_2<T2> dependencyObservable,
                                           g<? super T, ? super T2, ? extends T> combiner) {
        return e_2.b(
                e_2.a(objectToInjectTo),
                dependencyObservable,
                combiner);
    }
}
