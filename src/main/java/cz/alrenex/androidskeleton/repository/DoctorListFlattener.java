/*
 * Stateless singleton Func1 for flatMap that turns a List into an Observable emitting its elements
 * in list order; an empty list completes without emitting.
 */
package cz.alrenex.androidskeleton.repository;

import rx.Observable;
import rx.functions.Func1;


import java.util.List;

final class DoctorListFlattener implements Func1 {

    private static final DoctorListFlattener instance = new DoctorListFlattener();

    private DoctorListFlattener() {

    }

    public static Func1 getInstance() {
        return instance;
    }

    @Override
    public final Object call(Object list) {
		return Observable.from((List) list);
    }
}
