/*
 * Click listener that forwards each click to the dashboard's sendSosIntent. The one-argument
 * DashboardView constructor creates it, and the view attaches it to the SOS button once a slide
 * completes. The private constructor leaves create as the only way to get one.
 */
package cz.alrenex.androidskeleton.ui.view;

import android.view.View;

final class SosClickListener implements View.OnClickListener {

    private final DashboardView dashboard;

    private SosClickListener(final DashboardView dashboard) {
        this.dashboard = dashboard;
    }

    public static View.OnClickListener create(final DashboardView dashboard) {
        return new SosClickListener(dashboard);
    }

    @Override
    public final void onClick(final View v) {
        dashboard.sendSosIntent();
    }
}
