package cz.alrenex.androidskeleton.repository;

import e.e_2;

import java.util.List;

/**
 * Flattens an emitted list of cards into a stream of its elements.
 */
final class CardListFlattener implements e.c.f_2 {

    private static final CardListFlattener instance = new CardListFlattener();

    private CardListFlattener() {

    }

    public static e.c.f_2 getInstance() {
        return instance;
    }

    @Override
    public final Object call(Object list) {
        return e_2.a((List) list);
    }

}
