/*
 * Opens the family list in BaseFragmentActivity against a local backend, adds a member through the
 * menu's form, and checks the device store, the synced data and the list. synced is the shared
 * helper that other tests also use to read one value under cards/{card} from the realtime
 * database. The form is submitted twice: first with a name that is too short, which must store
 * nothing, then with full data.
 */
package cz.alrenex.androidskeleton.ui.fragment.family;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import backend.BackendServer;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import cz.alrenex.androidskeleton.AppTests;
import cz.alrenex.androidskeleton.domain.model.Card;
import cz.alrenex.androidskeleton.repository.HealthRepository2;
import cz.alrenex.androidskeleton.ui.activity.base.BaseFragmentActivity;
import cz.alrenex.androidskeleton.ui.adapter.MyFamilyAdapter;

import java.util.List;

import nhvisions.familycare.R;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static cz.alrenex.androidskeleton.AppTests.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Adding a member from "my family" (J08): the form refuses a too short name, then stores the
 * person on the device and in the synced data and gives way to the list, which shows it.
 */
@RunWith(RobolectricTestRunner.class)
public class AddFamilyMemberTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        BackendServer.start(BackendServer.DEFAULT_PORT);
    }

    @AfterClass
    public static void stopBackend() {
        BackendServer.stop();
    }

    @After
    public void tearDown() throws Exception {
        AppTests.tearDown();
    }

    /** The value under cards/{card}/{key} in the synced data, or null. */
    public static Object synced(String cardId, String key) {
        // A one-element array lets the anonymous listener write the result, because a local it
        // captures must be effectively final.
        Object[] value = new Object[1];
        // Returns whatever onDataChange has stored by the time the listener has been added. That
        // is null if the callback has not run yet or the read was cancelled, so callers that need
        // a later value poll it with await.
        FirebaseDatabase.getInstance().getReference().child("cards").child(cardId).child(key)
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override public void onDataChange(DataSnapshot snapshot) { value[0] = snapshot.getValue(Object.class); }
                    @Override public void onCancelled(DatabaseError error) { }
                });
        return value[0];
    }

    @Test
    public void shortNameIsRefusedAPersonIsStoredAndSynced() throws Exception {
        // A new adapter is built only to reach its repository.
        HealthRepository2 repository = new MyFamilyAdapter().repository;
        BaseFragmentActivity activity = Robolectric.buildActivity(BaseFragmentActivity.class,
                BaseFragmentActivity.createIntent(RuntimeEnvironment.getApplication(),
                        MyFamilyFragment.class.getName(), null, null)).setup().get();
        // The add menu item opens the form, which is found by its class name used as a tag once it
        // has been added.
        shadowOf(activity).clickMenuItem(R.id.action_add_member);
        AddFamilyMemberFragment form = await(() -> (AddFamilyMemberFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(AddFamilyMemberFragment.class.getName()));

        // Two letters, one fewer than the minimum of 3 that the error message is formatted with.
        form.name.setText("Jo");
        form.editAddButton.performClick();
        assertEquals(activity.getString(R.string.family_member_name_validation, 3), String.valueOf(form.name.getError()));
        // The refused form must have stored no card.
        assertTrue(repository.getCardList().toBlocking().first().isEmpty());

        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes clicks again
        form.name.setText("Jan Novak");
        form.height.setText("180");
        form.weight.setText("82");
        // The gender comes from the male button and is stored as the string male.
        form.male.performClick();
        form.editAddButton.performClick();
        List<Card> cards = await(() -> {
            List<Card> stored = repository.getCardList().toBlocking().first();
            return stored.isEmpty() ? null : stored;
        });
        Card card = cards.get(0);
        assertEquals("Jan Novak", card.getName());
        // A new member is stored with type 0, on the device and in the synced data below.
        assertEquals(0, card.getType());
        assertEquals("male", card.getGender());
        assertEquals(180, card.getHeight());
        assertEquals(82f, card.getWeight(), 0.01f);
        // No blood type is picked, so the first entry of blood_types is expected.
        assertEquals(activity.getResources().getStringArray(R.array.blood_types)[0], card.getBloodGroup());
        assertNotNull(card.getId());
        // Polled, because the synced name may arrive after the local write.
        await(() -> "Jan Novak".equals(synced(card.getId(), "name")));
        assertEquals(0, ((Number) synced(card.getId(), "type")).intValue());
        // back on the list, which shows the new member
        await(() -> activity.getSupportFragmentManager().findFragmentById(R.id.layout_fragment) instanceof MyFamilyFragment);
        RecyclerView list = (RecyclerView) activity.findViewById(android.R.id.list);
        // The list must end up holding exactly the one new member.
        await(() -> list.getChildCount() == 1);
        MyFamilyTest.rowOf(list, "Jan Novak");
    }
}
