/*
 * Singleton function that ignores its argument and returns
 * NotificationPlannerService.alwaysTrue(). The result is therefore the same for every input.
 */
package cz.alrenex.androidskeleton.service;

import rx.functions.Func1;

final class SupplierFunc implements Func1 {

    private static final SupplierFunc instance = new SupplierFunc();

    private SupplierFunc() {}

    public static Func1 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object goThroughIsUserLoggedInAction) {
        return NotificationPlannerService.alwaysTrue();
    }
}
