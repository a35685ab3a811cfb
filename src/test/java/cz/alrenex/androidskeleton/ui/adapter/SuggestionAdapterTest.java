/*
 * Checks how the two suggestion adapters filter by running each adapter's own Filter and reading
 * back the items it publishes. The doctor adapter is checked on which strings survive each query.
 * The card adapter is also checked on the StyleSpan it puts into the row text.
 */
package cz.alrenex.androidskeleton.ui.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.widget.FrameLayout;
import android.widget.TextView;

import cz.alrenex.androidskeleton.domain.model.Card;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * Suggestions while typing a doctor or a family member (J16, J17, J24): the typed text matches
 * anywhere in the name, ignoring accents and case, and the matching part of a member's name is
 * shown in bold.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SuggestionAdapterTest {

    /**
     * The Robolectric application context, which the adapters need to inflate their rows.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Runs the adapter's filter (worker thread, then main thread) and returns the shown items.
     */
    private static <T> List<T> filter(android.widget.ArrayAdapter<T> adapter, String text) throws InterruptedException {
        // A one-element array lets the listener lambda set the flag. The listener fires once the
        // filtered results are published.
        final boolean[] done = {false};
        adapter.getFilter().filter(text, count -> done[0] = true);
        // Filtering runs on a worker thread and posts its results to the main looper, so the loop
        // alternates short sleeps with idling that looper. It gives up after 500 rounds (about 2.5
        // seconds) and then reads whatever the adapter holds.
        for (int i = 0; i < 500 && !done[0]; i++) {
            Thread.sleep(5);
            ShadowLooper.idleMainLooper();
        }
        List<T> shown = new ArrayList<>();
        // Reads through getCount and getItem, so the list reflects the filtered view and not the
        // constructor input.
        for (int i = 0; i < adapter.getCount(); i++) {
            shown.add(adapter.getItem(i));
        }
        return shown;
    }

    @Test
    public void doctorSuggestionsMatchAnywhereIgnoringAccentsAndCase() throws InterruptedException {
        DoctorAdapter<String> adapter = new DoctorAdapter<>(context,
                Arrays.asList("MUDr. Jana Nováková", "MUDr. Petr Černý", "Eva Dvořáková"));

        // An uppercase query without accents still finds the accented surname, so both case and
        // accents are folded.
        assertEquals(Arrays.asList("MUDr. Petr Černý"), filter(adapter, "CERN"));
        // The match can fall in the middle or at the end of a name, and results keep their
        // original order.
        assertEquals(Arrays.asList("MUDr. Jana Nováková", "Eva Dvořáková"), filter(adapter, "ková"));
        // A query with no match leaves the adapter empty.
        assertEquals(Arrays.asList(), filter(adapter, "Svoboda"));
        // an emptied field offers everyone again
        assertEquals(3, filter(adapter, "").size());
    }

    @Test
    public void memberSuggestionShowsTheMatchedPartInBold() throws InterruptedException {
        Card petr = new Card();
        petr.setName("Petr Černý");
        Card anna = new Card();
        anna.setName("Anna");
        CardArrayAdapter<Card> adapter = new CardArrayAdapter<>(context, new Card[]{petr, anna});

        // A lowercase query without accents matches the capitalised accented start of the surname.
        assertEquals(Arrays.asList(petr), filter(adapter, "cer"));
        TextView row = (TextView) adapter.getView(0, null, new FrameLayout(context));
        Spanned text = (Spanned) row.getText();
        assertEquals("Petr Černý", text.toString());
        StyleSpan[] bold = text.getSpans(0, text.length(), StyleSpan.class);
        assertEquals(1, bold.length);
        assertEquals(Typeface.BOLD, bold[0].getStyle());
        // The bold span covers the three original accented characters, the same length as the
        // query.
        assertEquals("Čer", text.subSequence(text.getSpanStart(bold[0]), text.getSpanEnd(bold[0])).toString());
    }
}
