/*
 * RxJava 1 operator for lift that wraps each downstream subscriber in one that maps every value
 * through func. Completion and errors pass on unchanged, and a failure in func turns into an
 * error.
 */
package cz.alrenex.androidskeleton.utils.rx;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

/**
 * Operator that passes every value through the function.
 */
public class MappingOperator<T, R> implements Observable.Operator<R, T> {

    private final Func1<? super T, ? extends R> func;

    public MappingOperator(Func1<? super T, ? extends R> func) {
        this.func = func;
    }

    @Override
    public Subscriber<? super T> call(final Subscriber<? super R> child) {
        // Passing child to the Subscriber constructor shares the child's subscription list, so the
        // unsubscribe below also unsubscribes the child.
        return new Subscriber<T>(child) {
            @Override
            public void onCompleted() {
                child.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                child.onError(e);
            }

            @Override
            public void onNext(T t) {
                R value;
                // A throwing func first unsubscribes, so upstream stops emitting, and then reports
                // through onError once. The value that failed never reaches the child.
                try {
                    value = func.call(t);
                } catch (Throwable e) {
                    unsubscribe();
                    onError(e);
                    return;
                }
                child.onNext(value);
            }
        };
    }
}
