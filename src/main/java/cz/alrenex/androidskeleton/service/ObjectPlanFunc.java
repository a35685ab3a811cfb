package cz.alrenex.androidskeleton.service;

import e.c.f_2;

/**
 * Plans the stored value, ignoring the incoming one.
 */
final class ObjectPlanFunc implements f_2 {

    private final Object value;


    ObjectPlanFunc(Object value) {
        this.value = value;
    }

    @Override
    public Object call(Object treatments) {
        return NotificationPlannerService.planObject(value);
    }
}
