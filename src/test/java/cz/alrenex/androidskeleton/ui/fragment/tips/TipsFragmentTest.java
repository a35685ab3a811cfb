/*
 * Opens the tips screen in BaseFragmentActivity with no arguments and no card id, then pages
 * through every tip. For each page it checks the title and text against the tips_titles and
 * tips_texts string arrays and checks that a picture is set. The main looper is idled after every
 * step, so pages and their fragments are created before they are read.
 */
package cz.alrenex.androidskeleton.ui.fragment.tips;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.TextView;

import cz.alrenex.androidskeleton.AppTests;
import cz.alrenex.androidskeleton.ui.activity.base.BaseFragmentActivity;

import nhvisions.familycare.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Health tips (J38): the dashboard's tips screen pages through the bundled tips, each page showing
 * its title, text and picture.
 */
@RunWith(RobolectricTestRunner.class)
public class TipsFragmentTest {

    @After
    public void tearDown() throws Exception {
        AppTests.tearDown();
    }

    @Test
    public void tipsPagerShowsEachBundledTip() {
        Intent intent = BaseFragmentActivity.createIntent(RuntimeEnvironment.getApplication(),
                TipsFragment.class.getName(), null, null);
        ActivityController<BaseFragmentActivity> screen =
                Robolectric.buildActivity(BaseFragmentActivity.class, intent).setup();
        // Lets the fragment, its pager and the adapter finish attaching before the pager is read.
        shadowOf(Looper.getMainLooper()).idle();
        TipsFragment tips = (TipsFragment) screen.get().getSupportFragmentManager()
                .findFragmentById(R.id.layout_fragment);
        String[] titles = screen.get().getResources().getStringArray(R.array.tips_titles);
        String[] texts = screen.get().getResources().getStringArray(R.array.tips_texts);
        ViewPager pager = tips.viewPager;
        // One page per title, so the titles array gives the expected count.
        assertEquals(titles.length, pager.getAdapter().getCount());

        for (int i = 0; i < titles.length; i++) {
            // No smooth scroll, so the page switches at once; the following idle lets the pager
            // create that page's fragment.
            pager.setCurrentItem(i, false);
            shadowOf(Looper.getMainLooper()).idle();
            // Pages are looked up by the "android:switcher:<pager id>:<position>" tag that the
            // support FragmentPagerAdapter gives its page fragments.
            TipDetailFragment page = (TipDetailFragment) tips.getChildFragmentManager()
                    .findFragmentByTag("android:switcher:" + R.id.view_pager + ":" + i);
            assertEquals(titles[i], ((TextView) page.getView().findViewById(R.id.txt_title)).getText().toString());
            assertEquals(texts[i], ((TextView) page.getView().findViewById(R.id.txt_text)).getText().toString());
            assertNotNull(((ImageView) page.getView().findViewById(R.id.img_image)).getDrawable());
        }
        // Runs the activity through the rest of its lifecycle before tearDown.
        screen.pause().stop().destroy();
    }
}
