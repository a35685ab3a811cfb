/*
 * Action1 that splits each nucleus Delivery into TabView updates. A true value shows the tabs, a
 * false value steps the presenter's shared count down, and errors go to CounterResetAction.
 */
package cz.alrenex.androidskeleton.mvp.presenter.bindings;

import cz.alrenex.androidskeleton.mvp.view.navigation.TabView;

public final class CounterLoadAction implements rx.functions.Action1 {
    private final CounterPresenter presenter;
    @Override
    public final void call(Object delivery) {
        ((nucleus.presenter.delivery.Delivery) delivery).split(new rx.functions.Action2() {
    @Override
    public final void call(Object view, Object success) {
        TabView tabView = (TabView) view;
        final CounterPresenter presenter = CounterLoadAction.this.presenter;
        if (((Boolean) success).booleanValue()) {
            tabView.showTabs();
        } else if (presenter.count == 1) {
            tabView.hideTabs();
        } else {
            // Pre-decrement: with count at 10 the first false selects tab 9, then 8, and so on
            // until count becomes 1.
            tabView.selectTab(--presenter.count);
        }
    }
}, new CounterResetAction(presenter));
    }
    public CounterLoadAction(CounterPresenter presenter) {
        this.presenter = presenter;
    }
}
