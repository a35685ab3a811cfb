package cz.alrenex.androidskeleton.service;

import e.c.f_2;

/**
 * Ignores its input and returns the empty result of resetting the alarms.
 */
final class SupplierFunc implements f_2 {

    private static final SupplierFunc instance = new SupplierFunc();

    private SupplierFunc() {}

    public static f_2 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object goThroughIsUserLoggedInAction) {
        return NotificationPlannerService.resetAlarmsEmpty();
    }
}
