/*
 * Inflates the settings row layout once per row kind and checks which views the holder leaves
 * visible right after it is built, so the kind given to the constructor alone decides what shows.
 */
package cz.alrenex.androidskeleton.ui.fragment;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import nhvisions.familycare.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Rows of the settings and profile screens (J26, J31): the row kind decides whether the second
 * line and the switch show.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SettingsRowTest {

    /**
     * Wrapping the application in the app theme lets the layout's themed attributes resolve as
     * they do in the app; inflating with a null parent leaves the row detached, which is enough
     * for reading visibility.
     */
    private SettingsViewHolder row(int type) {
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        return new SettingsViewHolder(inflater.inflate(R.layout.item_settings, null), type);
    }

    @Test
    public void rowKindsShowTheirViews() {
        // Rows are indexed by row kind, so kind n must match row n; a new kind needs a new row
        // here and the loop then covers it.
        int[][] expected = {
                // second line, switch
                {View.GONE, View.GONE},       // 0: one line (log out, delete account)
                {View.VISIBLE, View.GONE},    // 1: two lines (name, e-mail, sound)
                {View.GONE, View.VISIBLE},    // 2: line with a switch (birthday notifications)
        };
        for (int type = 0; type < expected.length; type++) {
            SettingsViewHolder holder = row(type);
            // The first line shows for every kind; the messages name the kind so a failure points
            // straight at its row in the table.
            assertEquals(View.VISIBLE, holder.firstLine.getVisibility());
            assertEquals("type " + type, expected[type][0], holder.secondaryLine.getVisibility());
            assertEquals("type " + type, expected[type][1], holder.switchView.getVisibility());
        }
    }
}
