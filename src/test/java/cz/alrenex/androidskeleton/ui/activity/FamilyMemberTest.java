package cz.alrenex.androidskeleton.ui.activity;

import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.TextView;

import cz.alrenex.androidskeleton.AppTests;
import cz.alrenex.androidskeleton.domain.model.Card;
import cz.alrenex.androidskeleton.repository.HealthRepository2;
import cz.alrenex.androidskeleton.ui.activity.base.BaseFragmentActivity;
import cz.alrenex.androidskeleton.ui.adapter.MyFamilyAdapter;
import cz.alrenex.androidskeleton.ui.fragment.contact.AddDoctorFragment;
import cz.alrenex.androidskeleton.ui.fragment.record.AddNewTreatmentFragment;

import nhvisions.familycare.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static cz.alrenex.androidskeleton.AppTests.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * A member's screen (J10): its add button opens the panel of health
 * entry types (the first opens a new treatment for the member) and adds a doctor on the doctors page.
 */
@RunWith(RobolectricTestRunner.class)
public class FamilyMemberTest {

    @After
    public void tearDown() throws Exception {
        AppTests.tearDown();
    }

    @Test
    public void addButtonOpensTheEntryPanelAndTheDoctorForm() throws Exception {
        HealthRepository2 repository = new MyFamilyAdapter().repository;
        Card card = new Card();
        card.setId("card-eva");
        card.setName("Eva");
        repository.addHealthCard(card).toBlocking().first();
        // the panel's entry types, as the app's database holds them (no code of the tree fills them)
        SQLiteDatabase db = SQLiteDatabase.openDatabase(RuntimeEnvironment.getApplication()
                .getDatabasePath("database.db").getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        for (int type = 0; type <= 10; type++) {
            ContentValues row = new ContentValues();
            row.put("type", type);
            row.put("text", "type " + type);
            row.put("icon", new byte[0]);
            db.insert("health_type", null, row);
        }
        db.close();

        FamilyMemberActivity activity = Robolectric.buildActivity(FamilyMemberActivity.class,
                FamilyMemberActivity.createIntent(RuntimeEnvironment.getApplication(), card)).setup().get();
        await(() -> activity.healthAdapter.healthTypes.size() == 11);
        activity.addButton.performClick();
        assertEquals(View.VISIBLE, activity.healthRecycler.getVisibility());
        await(() -> activity.healthRecycler.getChildCount() > 0);
        View first = activity.healthRecycler.getChildAt(0);
        assertEquals("type 0", ((TextView) first.findViewById(R.id.txt_name)).getText().toString());
        first.performClick();
        Intent treatment = shadowOf(activity).getNextStartedActivity();
        assertEquals(AddNewTreatmentFragment.class.getName(), treatment.getStringExtra("arg_fragment_name"));
        assertEquals("card-eva", treatment.getStringExtra("arg_card_id"));
        assertEquals("Eva", ((Card) treatment.getBundleExtra("arg_fragment_args").getParcelable("arg_card")).getName());

        activity.onBackPressed();
        assertEquals(View.GONE, activity.healthRecycler.getVisibility());
        activity.viewPager.setCurrentItem(1);
        activity.addButton.performClick();
        Intent doctor = shadowOf(activity).getNextStartedActivity();
        assertEquals(AddDoctorFragment.class.getName(), doctor.getStringExtra("arg_fragment_name"));
        assertEquals("card-eva", ((Card) doctor.getBundleExtra("arg_fragment_args").getParcelable("arg_member_family")).getId());
    }
}
