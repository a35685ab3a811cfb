/*
 * Edits and then deletes one card through EditFamilyMemberFragment hosted in BaseFragmentActivity,
 * with a local backend for synced data. The card is stored first with no nationality (-1). The
 * first screen checks the filled-in fields, changes name, weight and nationality, and saves, which
 * must finish the activity with RESULT_OK and the updated card. The second screen opens on the
 * stored card, deletes it through the menu and the confirmation dialog, and checks that the device
 * store is empty and the synced card is marked deleted.
 */
package cz.alrenex.androidskeleton.ui.fragment.family;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.ListView;

import backend.BackendServer;

import cz.alrenex.androidskeleton.AppTests;
import cz.alrenex.androidskeleton.Constants;
import cz.alrenex.androidskeleton.domain.model.Card;
import cz.alrenex.androidskeleton.repository.HealthRepository2;
import cz.alrenex.androidskeleton.ui.activity.base.BaseFragmentActivity;
import cz.alrenex.androidskeleton.ui.adapter.MyFamilyAdapter;
import cz.alrenex.androidskeleton.ui.fragment.dialog.DeleteConfirmDialogFragment;
import cz.alrenex.androidskeleton.ui.fragment.dialog.NationalityDialogFragment;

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
import static org.robolectric.Shadows.shadowOf;

/**
 * Editing a member (J09): the form shows the stored card, saves a change (a nationality picked from
 * the list among them) on the device and in the synced data and returns the card; its delete
 * removes the card from both.
 */
@RunWith(RobolectricTestRunner.class)
public class EditFamilyMemberTest {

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

    private static BaseFragmentActivity open(Card card) {
        // The card goes in as a Parcelable under arg_card, and its id is passed alongside it.
        Bundle args = new Bundle();
        args.putParcelable("arg_card", card);
        return Robolectric.buildActivity(BaseFragmentActivity.class, BaseFragmentActivity.createIntent(
                RuntimeEnvironment.getApplication(), EditFamilyMemberFragment.class.getName(), args,
                card.getId())).setup().get();
    }

    @Test
    public void changeIsSavedAndReturnedThenTheMemberIsDeleted() throws Exception {
        HealthRepository2 repository = new MyFamilyAdapter().repository;
        Card card = new Card();
        card.setId("card-eva");
        card.setName("Eva");
        card.setGender("female");
        card.setHeight(170);
        card.setWeight(60);
        card.setNationality(-1);
        repository.addHealthCard(card).toBlocking().first();

        // setup() has already run the fragment transaction, so the form is in layout_fragment at
        // once.
        BaseFragmentActivity edit = open(card);
        EditFamilyMemberFragment form = (EditFamilyMemberFragment) edit.getSupportFragmentManager()
                .findFragmentById(R.id.layout_fragment);
        assertEquals("Eva", form.name.getText().toString());
        assertEquals("170", form.height.getText().toString());
        assertEquals("60", form.weight.getText().toString());
        form.name.setText("Eva Nova");
        form.weight.setText("58");
        // Clicking the nationality field opens the picker list, which is found by its tag once it
        // has been added.
        form.nationality.performClick();
        NationalityDialogFragment nationalities = await(() -> (NationalityDialogFragment) edit
                .getSupportFragmentManager().findFragmentByTag(NationalityDialogFragment.TAG));
        ListView countries = ((AlertDialog) nationalities.getDialog()).getListView();
        countries.performItemClick(null, 33, 33); // below the empty choice: Czech Republic
        // The looper is idled so the picked country reaches the form's field.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Czech Republic", form.nationality.getText().toString());
        form.editAddButton.performClick();
        // Saving finishes the activity, so the test polls until it does.
        await(edit::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        // The result intent carries the edited card under arg_card.
        Card returned = shadowOf(edit).getResultIntent().getParcelableExtra("arg_card");
        assertEquals("Eva Nova", returned.getName());
        Card stored = repository.getHealthCardId("card-eva").toBlocking().first();
        assertEquals("Eva Nova", stored.getName());
        assertEquals(58f, stored.getWeight(), 0.01f);
        // The gender was not touched on the form, so it keeps its stored value.
        assertEquals("female", stored.getGender());
        // The stored nationality is an index into Constants.emergencyNumbers, and the row that was
        // picked maps to the Czech entry.
        assertEquals("112 - Czech Republic", Constants.emergencyNumbers[stored.getNationality()]);
        assertEquals("Eva Nova", AddFamilyMemberTest.synced("card-eva", "name"));

        // Opened on the stored card, so the form shows the saved nationality.
        BaseFragmentActivity delete = open(stored);
        assertEquals("Czech Republic", ((EditFamilyMemberFragment) delete.getSupportFragmentManager()
                .findFragmentById(R.id.layout_fragment)).nationality.getText().toString());
        // The delete menu item must be handled, and it opens the confirmation dialog.
        assertEquals(true, shadowOf(delete).clickMenuItem(R.id.action_delete));
        DeleteConfirmDialogFragment confirm = await(() -> (DeleteConfirmDialogFragment) delete
                .getSupportFragmentManager().findFragmentByTag(DeleteConfirmDialogFragment.TAG));
        ((AlertDialog) confirm.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(delete::isFinishing);
        // Deleting finishes with result code 1, which equals Activity.RESULT_FIRST_USER, unlike
        // the RESULT_OK (-1) that saving returns.
        assertEquals(1, shadowOf(delete).getResultCode());
        assertEquals(0, repository.getCardList().toBlocking().first().size());
        // The device list is empty, while the synced card remains, with deleted set to true.
        assertEquals(true, AddFamilyMemberTest.synced("card-eva", "deleted"));
    }
}
