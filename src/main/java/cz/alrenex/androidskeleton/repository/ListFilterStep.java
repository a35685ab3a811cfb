package cz.alrenex.androidskeleton.repository;

import e.e_2;

import java.util.List;

/**
 * Pipeline step that filters an emitted list through CardFilterFunc with the captured flag.
 */
final class ListFilterStep implements e.c.f_2 {
    private final HealthRepository repository;
    private final boolean flag;

    ListFilterStep(HealthRepository repository, boolean flag) {
        this.repository = repository;
        this.flag = flag;
    }

    /**
     * The filtered items are collected back into one list by the final f() call.
     */
    @Override
    public final Object call(Object a) {
        return e_2.a((List) a).d(new CardFilterFunc(repository, flag)).f();
    }
}
