/*
 * Tests a member's records page under Robolectric against the app's own injected repository. setUp
 * stores one card. Each test then stores treatments, a doctor visit or records on that card, opens
 * the member screen for it and waits until the records fragment's lists fill. The lists are laid
 * out by hand so their rows exist as child views. Rows are then clicked, and the intents or dialog
 * they start are inspected; in one case the started history screen is itself launched. The helpers
 * share the store and card fields, so setUp must run before treatment() is called, and
 * AppTests.tearDown does the cleanup after each test.
 */
package cz.alrenex.androidskeleton.ui.fragment.family;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cz.alrenex.androidskeleton.App;
import cz.alrenex.androidskeleton.AppTests;
import cz.alrenex.androidskeleton.domain.model.Card;
import cz.alrenex.androidskeleton.domain.model.DoctorVisit;
import cz.alrenex.androidskeleton.domain.model.Dosage;
import cz.alrenex.androidskeleton.domain.model.Record;
import cz.alrenex.androidskeleton.domain.model.Treatment;
import cz.alrenex.androidskeleton.mvp.presenter.family.RecordsPresenter;
import cz.alrenex.androidskeleton.repository.HealthRepository2;
import cz.alrenex.androidskeleton.ui.activity.FamilyMemberActivity;
import cz.alrenex.androidskeleton.ui.activity.base.BaseFragmentActivity;
import cz.alrenex.androidskeleton.ui.fragment.EditMenstruationFragment;
import cz.alrenex.androidskeleton.ui.fragment.HistoryFragment;
import cz.alrenex.androidskeleton.ui.fragment.dialog.RecordEditDialogFragment;
import cz.alrenex.androidskeleton.ui.fragment.record.EditTreatmentFragment;

import nhvisions.familycare.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;

import static cz.alrenex.androidskeleton.AppTests.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * A member's records page as the member screen opens it (J11): stored treatments and visits listed,
 * a row opening its editor; and the section header opening the history of ended ones (J12). A
 * simple record's row opens the quick dialog (J18), a menstruation's its editor (J19).
 */
@RunWith(RobolectricTestRunner.class)
public class MedicalRecordsTest {
    /**
     * Milliseconds in one day (24 × 60 × 60 × 1000). Every date below is the current clock plus a
     * multiple of this.
     */
    private static final long DAY = 86400000L;
    /**
     * Taken from an injected presenter, so the test writes through the same repository the screens
     * read from.
     */
    private HealthRepository2 store;
    private Card card;

    @Before
    public void setUp() {
        // The presenter is built only to be injected; its recordService field is the repository
        // the app component hands out.
        RecordsPresenter injected = new RecordsPresenter();
        App.getAppComponent().inject(injected);
        store = injected.recordService;
        card = new Card();
        card.setId("card-eva");
        card.setName("Eva");
        // toBlocking().first() waits for the insert to emit, so the card is stored before any
        // screen is built.
        store.addHealthCard(card).toBlocking().first();
    }

    @After
    public void tearDown() throws Exception {
        AppTests.tearDown();
    }

    /**
     * Stores a treatment on the card whose start and end are offsets from now. For example, (-DAY,
     * 5 * DAY) started a day ago and ends in five days, while (-10 * DAY, -5 * DAY) ended five
     * days ago. It always gets one daily dosage. The returned value is what the repository's
     * insert emits.
     */
    private Treatment treatment(String id, String name, long startFromNow, long endFromNow) {
        Treatment treatment = new Treatment();
        treatment.setId(id);
        treatment.setCard(card.getId());
        treatment.setName(name);
        treatment.setCause("Flu");
        treatment.setDateStart(new Date(System.currentTimeMillis() + startFromNow));
        treatment.setDateExpire(new Date(System.currentTimeMillis() + endFromNow));
        treatment.setRepeatEveryDay(true);
        Dosage dosage = new Dosage();
        dosage.setTime("08:00");
        dosage.setAmount("1");
        treatment.setDosages(new ArrayList<>(Collections.singletonList(dosage)));
        return store.insertTreatment(treatment).toBlocking().first();
    }

    /**
     * A RecyclerView has no child rows until it is measured and laid out. This measures it at
     * exactly 480 px wide and at most 2000 px tall, then lays it out at the measured height, so
     * getChildAt returns rows. The same view is returned so a click can be chained.
     */
    private static RecyclerView laidOut(RecyclerView recycler) {
        recycler.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        recycler.layout(0, 0, 480, recycler.getMeasuredHeight());
        return recycler;
    }

    @Test
    public void recordsPageListsTreatmentsAndVisitsAndOpensTheEditorAndTheHistory() throws Exception {
        // One treatment running now and one that has ended; only the running one is expected among
        // the page's rows.
        treatment("t-now", "Ibalgin", -DAY, 5 * DAY);
        treatment("t-old", "Paralen", -10 * DAY, -5 * DAY);
        DoctorVisit visit = new DoctorVisit();
        visit.setId("v-1");
        visit.setCardId(card.getId());
        visit.setName("Dr. Novak");
        visit.setDate(new Date(System.currentTimeMillis() + 3 * DAY));
        // The reminder time is the visit's own date.
        visit.setNotifyAt(visit.getDate());
        store.addHealthDoctorVisit(visit).toBlocking().first();

        FamilyMemberActivity member = Robolectric.buildActivity(FamilyMemberActivity.class,
                FamilyMemberActivity.createIntent(RuntimeEnvironment.getApplication(), card)).setup().get();
        MedicalRecordsFragment records = recordsPage(member);
        RecyclerView treatments = records.treatmentsRecycler;
        // header + the running treatment; the ended one only makes the header open the history
        await(() -> treatments.getAdapter().getItemCount() == 2 && ((cz.alrenex.androidskeleton.ui.adapter
                .TreatmentsAdapter) treatments.getAdapter()).isLoading());
        // Two items for one stored visit; the visit is the second child, as read below.
        await(() -> records.doctorRecycler.getAdapter().getItemCount() == 2);
        // With items on the page, the empty view is hidden.
        assertEquals(View.GONE, records.emptyView.getVisibility());
        laidOut(treatments);
        // Child 0 is the header, so the first treatment row is child 1.
        assertEquals("Ibalgin", ((TextView) treatments.getChildAt(1).findViewById(R.id.txt_name)).getText().toString());
        laidOut(records.doctorRecycler);
        assertEquals("Dr. Novak", ((TextView) records.doctorRecycler.getChildAt(1).findViewById(R.id.txt_name))
                .getText().toString());

        // a treatment row opens its editor with the stored treatment
        treatments.getChildAt(1).performClick();
        // getNextStartedActivity removes the recorded intent, so the next call only sees intents
        // started after this one.
        Intent edit = shadowOf(member).getNextStartedActivity();
        // The editor opens in the generic fragment host. Its intent names the fragment class under
        // "arg_fragment_name" and carries the fragment's arguments under "arg_fragment_args".
        assertEquals(EditTreatmentFragment.class.getName(), edit.getStringExtra("arg_fragment_name"));
        Treatment opened = edit.getBundleExtra("arg_fragment_args").getParcelable("arg_treatment");
        assertEquals("t-now", opened.getId());
        // The parcelled treatment keeps the single dosage that treatment() gave it.
        assertEquals(1, opened.getDosages().size());

        // the header opens the history of the section, which lists the ended treatment
        treatments.getChildAt(0).performClick();
        Intent history = shadowOf(member).getNextStartedActivity();
        assertEquals(HistoryFragment.class.getName(), history.getStringExtra("arg_fragment_name"));
        // The history screen is built from the very intent the header started, so it shows what
        // the header asked for.
        BaseFragmentActivity screen = Robolectric.buildActivity(BaseFragmentActivity.class, history).setup().get();
        HistoryFragment list = (HistoryFragment) screen.getSupportFragmentManager().findFragmentById(R.id.layout_fragment);
        RecyclerView historyRecycler = (RecyclerView) list.getView().findViewById(android.R.id.list);
        // One item: the ended treatment, with no header before it, so it is child 0.
        await(() -> historyRecycler.getAdapter().getItemCount() == 1);
        laidOut(historyRecycler);
        assertEquals("Paralen", ((TextView) historyRecycler.getChildAt(0).findViewById(R.id.txt_name)).getText().toString());
        // null means that opening and laying out the history started nothing further.
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    /**
     * Polls until the member screen has added a MedicalRecordsFragment whose view is created,
     * since the test reads that fragment's recyclers directly. The lambda returns null while no
     * such fragment exists.
     */
    private static MedicalRecordsFragment recordsPage(FamilyMemberActivity member) throws Exception {
        return await(() -> {
            for (android.support.v4.app.Fragment f : member.getSupportFragmentManager().getFragments()) {
                if (f instanceof MedicalRecordsFragment && f.getView() != null) {
                    return (MedicalRecordsFragment) f;
                }
            }
            return null;
        });
    }

    @Test
    public void simpleRecordRowOpensTheQuickDialogAndAMenstruationItsEditor() throws Exception {
        // The gender is set on the card object after it was stored in setUp, and this object is
        // what createIntent passes to the member screen.
        card.setGender("female");
        Record allergy = new Record();
        allergy.setId("r-allergy");
        allergy.setCard(card.getId());
        // A record stored with type 3 and no dates; it is expected in the allergy list.
        allergy.setType(3);
        allergy.setName("Pollen");
        store.addHealthRecord(allergy).toBlocking().first();
        Record period = new Record();
        period.setId("r-period");
        period.setCard(card.getId());
        // A record stored with type 10 and a date range from three days ago to now; it is expected
        // in the menstruation list.
        period.setType(10);
        period.setName("Light");
        period.setDate(new Date(System.currentTimeMillis() - 3 * DAY));
        period.setSecondDate(new Date());
        store.addHealthRecord(period).toBlocking().first();

        FamilyMemberActivity member = Robolectric.buildActivity(FamilyMemberActivity.class,
                FamilyMemberActivity.createIntent(RuntimeEnvironment.getApplication(), card)).setup().get();
        MedicalRecordsFragment records = recordsPage(member);
        // Each list counts a header plus its one record.
        await(() -> records.allergyRecycler.getAdapter().getItemCount() == 2
                && records.menstruationRecycler.getAdapter().getItemCount() == 2);
        laidOut(records.allergyRecycler).getChildAt(1).performClick();
        // The dialog is added through a fragment transaction; running the pending ones lets the
        // tag lookup find it at once.
        member.getSupportFragmentManager().executePendingTransactions();
        RecordEditDialogFragment dialog = (RecordEditDialogFragment) member.getSupportFragmentManager()
                .findFragmentByTag(RecordEditDialogFragment.TAG);
        assertEquals("r-allergy", ((Record) dialog.getArguments().getParcelable("arg_record")).getId());
        // The quick dialog takes the place of an activity: the click started nothing.
        assertNull(shadowOf(member).getNextStartedActivity());

        // Unlike the allergy row, the menstruation row starts the generic host with its editor and
        // the record in the arguments.
        laidOut(records.menstruationRecycler).getChildAt(1).performClick();
        Intent edit = shadowOf(member).getNextStartedActivity();
        assertEquals(EditMenstruationFragment.class.getName(), edit.getStringExtra("arg_fragment_name"));
        assertEquals("r-period", ((Record) edit.getBundleExtra("arg_fragment_args").getParcelable("arg_record")).getId());
    }
}
