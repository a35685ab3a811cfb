/*
 * Stores a card with height 180 and weight 81, opens the BMI fragment for it in
 * BaseFragmentActivity, and waits for the label to reach the final value.
 */
package cz.alrenex.androidskeleton.ui.fragment.family;

import android.os.Looper;
import android.widget.TextView;

import cz.alrenex.androidskeleton.App;
import cz.alrenex.androidskeleton.AppTests;
import cz.alrenex.androidskeleton.domain.model.Card;
import cz.alrenex.androidskeleton.mvp.presenter.ReminderPresenter;
import cz.alrenex.androidskeleton.repository.HealthRepository2;
import cz.alrenex.androidskeleton.ui.activity.base.BaseFragmentActivity;

import nhvisions.familycare.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static cz.alrenex.androidskeleton.AppTests.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * J21: the BMI page reads the member's stored height and weight and counts up to the BMI.
 */
@RunWith(RobolectricTestRunner.class)
public class BmiTest {

    @After
    public void tearDown() throws Exception {
        AppTests.tearDown();
    }

    @Test
    public void bmiOfTheStoredHeightAndWeightIsShown() throws Exception {
        // A new presenter is injected only so the test can reach the app's repository through its
        // preferences field.
        ReminderPresenter injected = new ReminderPresenter();
        App.getAppComponent().inject(injected);
        HealthRepository2 store = injected.preferences;
        Card card = new Card();
        card.setId("card-eva");
        card.setName("Eva");
        card.setHeight(180);
        card.setWeight(81);
        // The card returned by the store is the one the fragment's arguments are built from.
        card = store.addHealthCard(card).toBlocking().first();

        BaseFragmentActivity activity = Robolectric.buildActivity(BaseFragmentActivity.class,
                BaseFragmentActivity.createIntent(RuntimeEnvironment.getApplication(), BMIFragment.class.getName(),
                        BMIFragment.newInstance(card).getArguments(), "card-eva")).setup().get();
        // The expected 25.0 is 81 divided by 1.80 squared, that is 81 / 3.24.
        TextView label = (TextView) activity.findViewById(R.id.txt_bmi);
        await(() -> {
            // Each poll moves the main looper's clock forward by 500 ms, so the count-up advances
            // between reads.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return label.getText().toString().equals("25.0");
        });
    }
}
