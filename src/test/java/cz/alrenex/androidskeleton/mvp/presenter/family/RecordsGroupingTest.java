/*
 * Feeds RecordsPresenter a repository built as a dynamic proxy, sets a card, and waits for the
 * view's showRecords call so it can inspect the grouped result. The result reaches the view by way
 * of the main looper. The test therefore alternates short sleeps with idling Robolectric's main
 * looper until the records arrive or about five seconds pass. Record dates are relative to the
 * current time, so "past" and "ahead" hold whenever the test runs.
 */
package cz.alrenex.androidskeleton.mvp.presenter.family;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.util.SparseArray;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import cz.alrenex.androidskeleton.domain.model.Card;
import cz.alrenex.androidskeleton.domain.model.DoctorVisit;
import cz.alrenex.androidskeleton.domain.model.HistoryItem;
import cz.alrenex.androidskeleton.domain.model.Record;
import cz.alrenex.androidskeleton.domain.model.TreatmentItem;
import cz.alrenex.androidskeleton.mvp.view.treatment.TreatmentListView;
import cz.alrenex.androidskeleton.repository.HealthRepository2;
import cz.alrenex.androidskeleton.ui.adapter.LoadingView;
import rx.Observable;

/**
 * A member's medical records as RecordsPresenter hands them to the records screen: inspections
 * and vaccines only while still ahead, everything grouped under its section type.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RecordsGroupingTest {

    /**
     * Builds a record on card c1 dated fromNowMs milliseconds from now; 86400000 ms is one day, so
     * every test record lies a day behind or a day ahead.
     */
    private static Record record(String id, int type, long fromNowMs) {
        Record record = new Record();
        record.setId(id);
        record.setType(type);
        record.setCard("c1");
        record.setDate(new Date(System.currentTimeMillis() + fromNowMs));
        return record;
    }

    @Test
    public void pastInspectionsAndVaccinesDropOutAndEachSectionGetsItsRecords() throws Exception {
        // Only types 2 and 4 have past records expected to disappear; the past records of types 3,
        // 8 and 10 must stay.
        List<Record> stored = Arrays.asList(
                record("inspection-done", 2, -86400000L), record("inspection-next", 2, 86400000L),
                record("allergy", 3, -86400000L), record("vaccine-done", 4, -86400000L),
                record("past-disease", 8, -86400000L), record("menstruation", 10, -86400000L));
        // the repository answers the three streams the presenter follows for the card
        HealthRepository2 repository = (HealthRepository2) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {HealthRepository2.class}, (proxy, method, args) -> {
                    // Dispatches on the method name only; any repository call beyond these three
                    // throws, so a new call in the presenter makes the test fail visibly.
                    switch (method.getName()) {
                        case "getRecords": return Observable.just(stored);
                        case "getTreatments":
                        case "getDoctorVisits": return Observable.just(Collections.emptyList());
                        default: throw new UnsupportedOperationException(method.getName());
                    }
                });
        RecordsPresenter presenter = new RecordsPresenter();
        presenter.recordService = repository;
        // A one-slot array lets the anonymous view publish the captured sections to the test
        // method.
        final SparseArray<?>[] shown = new SparseArray<?>[1];
        presenter.takeView(new TreatmentListView() {
            @Override public void showTreatments(List<TreatmentItem> treatments) { }
            @Override public void showVisits(List<DoctorVisit> visits) { }
            @Override public void showRecords(SparseArray<List<Record>> records) { shown[0] = records; }
            @Override public void showHistory(LoadingView adapter, List<? extends HistoryItem> items) { }
        });
        Card card = new Card();
        card.setId("c1");

        presenter.setCard(card);
        // Runs up to 500 rounds of 10 ms each: the sleep gives background work time, and the idle
        // runs whatever has been posted to the main looper.
        for (int i = 0; i < 500 && shown[0] == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertNotNull(shown[0]);
        SparseArray<List<Record>> sections = (SparseArray<List<Record>>) shown[0];
        // Nine section keys are expected although the records cover only five types; a section
        // without records, such as 9, appears with an empty list.
        assertEquals(9, sections.size());
        assertEquals("inspection-next", sections.get(2).get(0).getId());
        // Of the two type 2 records, only the one a day ahead remains.
        assertEquals(1, sections.get(2).size());
        assertEquals("allergy", sections.get(3).get(0).getId());
        // The only type 4 record lies in the past, so its section is present but empty.
        assertEquals(0, sections.get(4).size());
        assertEquals("past-disease", sections.get(8).get(0).getId());
        assertEquals("menstruation", sections.get(10).get(0).getId());
        assertEquals(0, sections.get(9).size());
    }
}
