package cz.alrenex.androidskeleton.service;

import e.c.f_2;
import e.e_2;

import java.util.List;

/**
 * Turns one emitted list into a stream of its items; an empty list completes without emitting
 * anything.
 */
final class ListToObservable implements f_2 {

    private static final ListToObservable instance = new ListToObservable();

    private ListToObservable() {}

    public static f_2 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object o) {
        List items = (List) o;
        return e_2.a((Iterable) items);
    }
}
