/*
 * Func1 that ignores its input and returns HealthRepository.sameList of the list captured at
 * construction.
 */
package cz.alrenex.androidskeleton.repository;

import rx.functions.Func1;

import java.util.List;

final class DeleteListStep implements Func1 {
    private final List items;

    DeleteListStep(List items) {
        this.items = items;
    }

    @Override
    public final Object call(Object a) {
        return HealthRepository.sameList(items);
    }
}
