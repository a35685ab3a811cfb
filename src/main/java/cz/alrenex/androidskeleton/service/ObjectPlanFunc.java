/*
 * Ignores its input and returns NotificationPlannerService.keepValue applied to the value captured
 * at construction.
 */
package cz.alrenex.androidskeleton.service;

import rx.functions.Func1;

final class ObjectPlanFunc implements Func1 {

    private final Object value;


    ObjectPlanFunc(Object value) {
        this.value = value;
    }

    @Override
    public Object call(Object treatments) {
        return NotificationPlannerService.keepValue(value);
    }
}
