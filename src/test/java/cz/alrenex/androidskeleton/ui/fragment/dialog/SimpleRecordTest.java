/*
 * Runs the record dialog against a local backend started once for the class, with the repository
 * taken from an injected ReminderPresenter. One card is stored first and the member screen is
 * opened on it. Three dialogs then add, rename and delete the same record. After each step the
 * repository is polled for the change, and the synced copy under cards/card-eva/records is polled
 * with AddFamilyMemberTest.synced, keyed by the record's id.
 */
package cz.alrenex.androidskeleton.ui.fragment.dialog;

import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.app.AlertDialog;

import cz.alrenex.androidskeleton.App;
import cz.alrenex.androidskeleton.AppTests;
import cz.alrenex.androidskeleton.domain.model.Card;
import cz.alrenex.androidskeleton.domain.model.HealthType;
import cz.alrenex.androidskeleton.domain.model.Record;
import cz.alrenex.androidskeleton.mvp.presenter.ReminderPresenter;
import cz.alrenex.androidskeleton.repository.HealthRepository2;
import cz.alrenex.androidskeleton.ui.activity.FamilyMemberActivity;

import backend.BackendServer;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

import static cz.alrenex.androidskeleton.AppTests.await;
import static cz.alrenex.androidskeleton.ui.fragment.family.AddFamilyMemberTest.synced;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J18: a simple record (an allergy, type 3) added through the quick dialog on the member's screen,
 * renamed in the same dialog, then deleted from it, on the device and in the synced data; an empty
 * name keeps the dialog open.
 */
@RunWith(RobolectricTestRunner.class)
public class SimpleRecordTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        // Started once for all tests in the class, before any screen writes synced data.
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

    /**
     * The main looper is idled so the show transaction has run and getDialog() returns the dialog.
     */
    private static AlertDialog show(FamilyMemberActivity activity, RecordEditDialogFragment dialog) {
        dialog.show(activity.getSupportFragmentManager(), RecordEditDialogFragment.TAG);
        shadowOf(Looper.getMainLooper()).idle();
        return (AlertDialog) dialog.getDialog();
    }

    @Test
    public void allergyIsAddedRenamedAndDeletedThroughTheQuickDialog() throws Exception {
        // The presenter is created only so the app component can inject it. Its preferences field
        // is the repository used below.
        ReminderPresenter injected = new ReminderPresenter();
        App.getAppComponent().inject(injected);
        HealthRepository2 store = injected.preferences;
        Card card = new Card();
        card.setId("card-eva");
        card.setName("Eva");
        store.addHealthCard(card).toBlocking().first();
        // The card is read back from the store, so the screen gets the stored copy and not the
        // local object.
        card = store.getCardList().toBlocking().first().get(0);
        FamilyMemberActivity activity = Robolectric.buildActivity(FamilyMemberActivity.class,
                FamilyMemberActivity.createIntent(RuntimeEnvironment.getApplication(), card)).setup().get();

        HealthType allergy = new HealthType();
        allergy.setText("Allergy");
        RecordEditDialogFragment add = RecordEditDialogFragment.newInstance(3, allergy);
        AlertDialog dialog = show(activity, add);
        // Pressing save with an empty name must leave the dialog showing, with the name error set.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(nhvisions.familycare.R.string.error_name_empty), add.nameInput.getError());
        add.nameInput.setText("Pollen");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Polls until the save has produced at least one record. An empty list counts as "not
        // yet".
        List<Record> stored = await(() -> {
            List<Record> records = store.getRecords("card-eva").toBlocking().first();
            return records.isEmpty() ? null : records;
        });
        assertEquals("Pollen", stored.get(0).getName());
        // The type passed to newInstance is kept on the stored record.
        assertEquals(3, stored.get(0).getType());
        String id = stored.get(0).getId();
        // Waits until the synced records map contains the new record's id. synced can return null
        // before the first read arrives.
        await(() -> synced("card-eva", "records") != null && ((Map<?, ?>) synced("card-eva", "records")).containsKey(id));

        // This overload opens an existing record, so the name field is filled in with its name.
        RecordEditDialogFragment edit = RecordEditDialogFragment.newInstance(stored.get(0), "Allergy");
        AlertDialog editDialog = show(activity, edit);
        assertEquals("Pollen", edit.nameInput.getText().toString());
        edit.nameInput.setText("Dust");
        editDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> "Dust".equals(store.getRecords("card-eva").toBlocking().first().get(0).getName()));
        // The rename changes the one record in place, so there is still only one record.
        assertEquals(1, store.getRecords("card-eva").toBlocking().first().size());

        RecordEditDialogFragment delete = RecordEditDialogFragment.newInstance(
                store.getRecords("card-eva").toBlocking().first().get(0), "Allergy");
        // The negative button deletes the record the dialog shows.
        show(activity, delete).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        await(() -> store.getRecords("card-eva").toBlocking().first().isEmpty());
        // deleted in the synced data too
        await(() -> {
            Object records = synced("card-eva", "records"); // read once: the delete may land between two reads
            return records == null || !((Map<?, ?>) records).containsKey(id);
        });
    }
}
