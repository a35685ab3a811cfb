/*
 * Checks the agenda list on two screens against data written through the repository before any
 * activity starts. storeEva stores a card, a visit reminder five hours ahead and a daily treatment
 * with one dose, and it waits for each write, so all three exist when a screen loads. The
 * dashboard test finds the visit row and the dose row by their name text, clicks the member chip
 * on the visit row and reads the intent that click starts. The member test moves the pager to the
 * agenda page and expects the same two rows.
 */
package cz.alrenex.androidskeleton.ui.fragment.dashboard;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import cz.alrenex.androidskeleton.AppTests;
import cz.alrenex.androidskeleton.domain.model.Card;
import cz.alrenex.androidskeleton.domain.model.Dosage;
import cz.alrenex.androidskeleton.domain.model.HealthNotification;
import cz.alrenex.androidskeleton.domain.model.Treatment;
import cz.alrenex.androidskeleton.repository.HealthRepository2;
import cz.alrenex.androidskeleton.ui.activity.DashboardActivity;
import cz.alrenex.androidskeleton.ui.activity.FamilyMemberActivity;
import cz.alrenex.androidskeleton.ui.adapter.MyFamilyAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import nhvisions.familycare.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static cz.alrenex.androidskeleton.AppTests.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The agenda (J06): on the dashboard a stored visit reminder and the doses of a daily treatment
 * listed with the member's name, which opens the member; on the member's page, the member's own.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h900dp") // the agenda sits below the dashboard's buttons
public class AgendaTest {

    @After
    public void tearDown() throws Exception {
        AppTests.tearDown();
    }

    /**
     * Scans only the child views the list holds at the moment, so a row that is not laid out yet
     * is not found. Returns the txt_name view whose text equals name exactly, or null when no
     * child has one, which lets callers poll it through await.
     */
    private static TextView rowNamed(RecyclerView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = (TextView) list.getChildAt(i).findViewById(R.id.txt_name);
            if (text != null && name.equals(text.getText().toString())) {
                return text;
            }
        }
        return null;
    }

    /** Eva with a visit reminder in 5 hours and a daily treatment. */
    private static Card storeEva() {
        // A new adapter is built only to reach its repository field, and all writes below go
        // through that repository.
        HealthRepository2 repository = new MyFamilyAdapter().repository;
        Card card = new Card();
        card.setId("card-eva");
        card.setName("Eva");
        // toBlocking().first() waits for each write, so the notification and the treatment refer
        // to a card that is already stored.
        repository.addHealthCard(card).toBlocking().first();
        HealthNotification visit = new HealthNotification();
        visit.setId("n-visit");
        visit.setCard("card-eva");
        visit.setType(1);
        visit.setName("Dr. Novak");
        // Five hours ahead of the current time, so the reminder is still upcoming whenever the
        // test runs.
        visit.setDate(new Date(System.currentTimeMillis() + TimeUnit.HOURS.toMillis(5)));
        repository.editHealthNotification(visit).toBlocking().first();
        Treatment treatment = new Treatment();
        treatment.setId("treat-1");
        treatment.setCard("card-eva");
        treatment.setName("Ibalgin");
        // Started one day before now and repeating every day, so the treatment is already running
        // when the agenda loads.
        treatment.setDateStart(new Date(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(1)));
        treatment.setRepeatEveryDay(true);
        Dosage dose = new Dosage();
        dose.setTreatment("treat-1");
        dose.setTime("08:00");
        dose.setAmount("1");
        // The singleton list is copied into an ArrayList, which, unlike singletonList, can be
        // added to or removed from.
        treatment.setDosages(new ArrayList<>(Collections.singletonList(dose)));
        repository.insertTreatment(treatment).toBlocking().first();
        return card;
    }

    @Test
    public void dashboardAgendaListsVisitAndDosesWithTheMemberWhoOpens() throws Exception {
        storeEva();
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        // The agenda is looked up by its tag. Its view already exists because setup() has taken
        // the activity through resume.
        View agenda = dashboard.getSupportFragmentManager().findFragmentByTag(AgendaFragment.TAG).getView();
        RecyclerView list = (RecyclerView) agenda.findViewById(android.R.id.list);
        // Both rows are polled with await rather than checked once, since the list may not have
        // bound them yet.
        await(() -> rowNamed(list, "Dr. Novak") != null && rowNamed(list, "Ibalgin") != null);

        // The chip sits in the same row as the name text, so the search starts from the name
        // view's parent.
        View visitRow = (View) rowNamed(list, "Dr. Novak").getParent();
        TextView chip = (TextView) visitRow.findViewById(R.id.layout_chip);
        // The chip's text is polled on its own until it reads Eva, because it can be set later
        // than the row.
        await(() -> "Eva".equals(chip.getText().toString()));
        ((Spanned) chip.getText()).getSpans(0, 3, ClickableSpan.class)[0].onClick(chip);
        // Clicking the span over characters 0 to 3, the three letters of Eva, must start the
        // member screen. The started intent is read from the dashboard's shadow.
        Intent member = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(FamilyMemberActivity.class.getName(), member.getComponent().getClassName());
        // The card travels as a Parcelable under arg_card and must keep its id.
        assertEquals("card-eva", ((Card) member.getParcelableExtra("arg_card")).getId());
    }

    @Test
    public void membersAgendaPageListsTheMembersReminders() throws Exception {
        Card card = storeEva();
        // Opens the member screen for the stored card through its own createIntent, then moves the
        // pager to its third page (index 2).
        FamilyMemberActivity member = Robolectric.buildActivity(FamilyMemberActivity.class,
                FamilyMemberActivity.createIntent(RuntimeEnvironment.getApplication(), card)).setup().get();
        ((ViewPager) member.findViewById(R.id.view_pager)).setCurrentItem(2);
        // Polls the fragment manager until an AgendaFragment whose view has been created is
        // attached. Returning null means "not yet", and the fragment found is the value await
        // hands back.
        AgendaFragment agenda = await(() -> {
            for (Fragment fragment : member.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof AgendaFragment && fragment.getView() != null) {
                    return (AgendaFragment) fragment;
                }
            }
            return null;
        });
        RecyclerView list = (RecyclerView) agenda.getView().findViewById(android.R.id.list);
        // The same two rows as on the dashboard must appear on the member's agenda page.
        await(() -> rowNamed(list, "Dr. Novak") != null && rowNamed(list, "Ibalgin") != null);
    }
}
