/*
 * Tests the My family screen, with cards stored through the same injected repository the adapter
 * uses. store writes a card and waits for it, openMyFamily starts the fragment host on
 * MyFamilyFragment, and rowOf finds a listed row by its name text. Because the repository delivers
 * on background threads, every check waits through AppTests.await. After each test,
 * AppTests.tearDown runs.
 */
package cz.alrenex.androidskeleton.ui.fragment.family;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cz.alrenex.androidskeleton.AppTests;
import cz.alrenex.androidskeleton.domain.model.Card;
import cz.alrenex.androidskeleton.domain.model.HealthNotification;
import cz.alrenex.androidskeleton.repository.HealthRepository2;
import cz.alrenex.androidskeleton.ui.activity.FamilyMemberActivity;
import cz.alrenex.androidskeleton.ui.activity.base.BaseFragmentActivity;
import cz.alrenex.androidskeleton.ui.adapter.MyFamilyAdapter;
import cz.alrenex.androidskeleton.ui.fragment.PremiumFragment;
import cz.alrenex.androidskeleton.ui.fragment.dialog.LimitReachedDialogFragment;

import java.util.Date;
import java.util.concurrent.TimeUnit;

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
 * "My family" from the dashboard (J07): the stored cards listed, a card opening its member, and
 * the add menu under the card limit (a third pet is refused and premium offered; a second person
 * gets the form), and a row's notifications following the stored ones.
 */
@RunWith(RobolectricTestRunner.class)
public class MyFamilyTest {

    @After
    public void tearDown() throws Exception {
        AppTests.tearDown();
    }

    /**
     * Blocks until the repository emits the stored card. In these tests type 0 is used for a
     * person and type 1 for a pet.
     */
    static Card store(String id, String name, int type) {
        HealthRepository2 repository = new MyFamilyAdapter().repository;
        Card card = new Card();
        card.setId(id);
        card.setName(name);
        card.setType(type);
        return repository.addHealthCard(card).toBlocking().first();
    }

    /**
     * Only looks at rows the RecyclerView has laid out as children, so the list must already show
     * the row.
     */
    static View rowOf(RecyclerView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (name.equals(((TextView) row.findViewById(R.id.txt_name)).getText().toString())) {
                return row;
            }
        }
        throw new AssertionError(name + " not listed");
    }

    /**
     * setup() drives the activity through create, start and resume, so the fragment and its list
     * exist on return.
     */
    static BaseFragmentActivity openMyFamily() {
        return Robolectric.buildActivity(BaseFragmentActivity.class,
                BaseFragmentActivity.createIntent(RuntimeEnvironment.getApplication(),
                        MyFamilyFragment.class.getName(), null, null)).setup().get();
    }

    @Test
    public void listsTheCardsOpensAMemberAndAddsUnderTheLimit() throws Exception {
        store("card-jana", "Jana", 0);
        store("card-rex", "Rex", 1);
        store("card-micka", "Micka", 1);
        BaseFragmentActivity activity = openMyFamily();
        RecyclerView list = (RecyclerView) activity.findViewById(android.R.id.list);
        // Waits until the adapter has received all three stored cards.
        await(() -> list.getChildCount() == 3);
        rowOf(list, "Jana").performClick();
        Intent member = shadowOf(activity).getNextStartedActivity();
        assertEquals(FamilyMemberActivity.class.getName(), member.getComponent().getClassName());
        // The tapped row opens the member screen with its card passed as a parcelable under
        // "arg_card".
        assertEquals("card-jana", ((Card) member.getParcelableExtra("arg_card")).getId());

        // two pets of two: the limit dialog, whose "buy" opens premium
        shadowOf(activity).clickMenuItem(R.id.action_add_pet);
        // The dialog is added later, so the test waits until its tag can be found.
        LimitReachedDialogFragment limit = await(() -> (LimitReachedDialogFragment) activity
                .getSupportFragmentManager().findFragmentByTag(LimitReachedDialogFragment.TAG));
        ((AlertDialog) limit.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent premium = await(() -> shadowOf(activity).getNextStartedActivity());
        assertEquals(PremiumFragment.class.getName(), premium.getStringExtra("arg_fragment_name"));

        // one person of five: the form for a person opens over the list
        shadowOf(activity).clickMenuItem(R.id.action_add_member);
        // The form replaces the content of the fragment container; its type 0 is the person form.
        Fragment form = await(() -> activity.getSupportFragmentManager().findFragmentById(R.id.layout_fragment)
                instanceof AddFamilyMemberFragment ? activity.getSupportFragmentManager().findFragmentById(R.id.layout_fragment) : null);
        assertEquals(0, ((AddFamilyMemberFragment) form).type);
    }

    @Test
    public void aRowNoLongerShowsANotificationThatHasPassed() throws Exception {
        store("card-jana", "Jana", 0);
        HealthRepository2 repository = new MyFamilyAdapter().repository;
        HealthNotification later = null;
        // Stores notifications one and two days ahead; after the loop, later holds the two-day one
        // ("n-2").
        for (int days = 1; days <= 2; days++) {
            later = new HealthNotification();
            later.setId("n-" + days);
            later.setCard("card-jana");
            later.setType(1);
            later.setName("Dr. Novak");
            later.setDate(new Date(System.currentTimeMillis() + TimeUnit.DAYS.toMillis(days)));
            repository.editHealthNotification(later).toBlocking().first();
        }
        BaseFragmentActivity activity = openMyFamily();
        RecyclerView list = (RecyclerView) activity.findViewById(android.R.id.list);
        // The second notification view becoming visible shows the row has rendered both
        // notifications.
        await(() -> list.getChildCount() == 1
                && rowOf(list, "Jana").findViewById(R.id.txt_second).getVisibility() == View.VISIBLE);

        // Moves n-2 to yesterday and saves it again. The row's live subscription then receives a
        // new list, and the test expects the second view to be hidden because the passed
        // notification is left out.
        later.setDate(new Date(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(1)));
        repository.editHealthNotification(later).toBlocking().first();
        await(() -> rowOf(list, "Jana").findViewById(R.id.txt_second).getVisibility() == View.GONE);
    }
}
