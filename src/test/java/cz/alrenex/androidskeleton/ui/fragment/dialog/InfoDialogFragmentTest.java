/*
 * Opens the info dialog over a bare BaseFragmentActivity, checks the message, the title and the
 * button label, then closes the dialog with that button.
 */
package cz.alrenex.androidskeleton.ui.fragment.dialog;

import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import cz.alrenex.androidskeleton.AppTests;
import cz.alrenex.androidskeleton.ui.activity.base.BaseFragmentActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * Info text dialog (J44): shows the title and text it is given, with a Close button that closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class InfoDialogFragmentTest {

    @After
    public void tearDown() throws Exception {
        AppTests.tearDown();
    }

    @Test
    public void infoShowsTitleAndTextAndCloses() {
        BaseFragmentActivity screen = Robolectric.buildActivity(BaseFragmentActivity.class).setup().get();
        InfoDialogFragment info = InfoDialogFragment.newInstance("Blood type", "Needed for transfusions.");
        info.show(screen.getSupportFragmentManager(), InfoDialogFragment.TAG);
        // Idling the main looper runs the show transaction, so getDialog() returns the dialog that
        // was created.
        shadowOf(Looper.getMainLooper()).idle();

        AlertDialog dialog = (AlertDialog) info.getDialog();
        assertEquals("Needed for transfusions.",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // The title is in the appcompat alertTitle view, not in a framework id.
        assertEquals("Blood type", ((TextView) dialog.findViewById(android.support.v7.appcompat.R.id.alertTitle))
                .getText().toString());
        // The positive button is the close button, and its label is expected in capitals.
        assertEquals("CLOSE", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The looper is idled again so the dismissal triggered by the click has run before
        // isShowing is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }
}
