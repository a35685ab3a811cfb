/*
 * Runs TreatmentPresenter's form check and save against a proxied HealthRepository2 that accepts
 * only insertTreatment and records what it gets. checkValidity returns a TreatmentError with one
 * message per faulty field, or null when the form passes. saveTreatment then reports to the view,
 * and the test polls the main looper until a view call arrives. The stored treatment is expected
 * to carry a generated id and an expiry moved to 23:59 of its last day.
 */
package cz.alrenex.androidskeleton.mvp.presenter.treatment2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import cz.alrenex.androidskeleton.domain.error.TreatmentError;
import cz.alrenex.androidskeleton.domain.model.Treatment;
import cz.alrenex.androidskeleton.mvp.view.settings.SettingsView;
import cz.alrenex.androidskeleton.repository.HealthRepository2;
import rx.Observable;

/**
 * The treatment form's checks and save in TreatmentPresenter: what the form is told to fix, and a
 * new treatment stored with an id, running to the end of its last day, the form then closed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TreatmentFormTest {

    /**
     * Builds a time on the given day, hour and minute in the default time zone, with seconds and
     * milliseconds cleared.
     */
    private static Date at(int day, int hour, int minute) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(2026, Calendar.MARCH, day, hour, minute);
        return calendar.getTime();
    }

    @Test
    public void formIsCheckedThenNewTreatmentIsStoredUntilTheEndOfItsLastDay() throws Exception {
        List<Treatment> inserted = new ArrayList<>();
        TreatmentPresenter presenter = new TreatmentPresenter();
        presenter.application = RuntimeEnvironment.getApplication();
        presenter.treatmentRepository = (HealthRepository2) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {HealthRepository2.class}, (proxy, method, args) -> {
                    // Any repository method other than insertTreatment throws, so the save path
                    // may use no other call.
                    if (!method.getName().equals("insertTreatment")) {
                        throw new UnsupportedOperationException(method.getName());
                    }
                    inserted.add((Treatment) args[0]);
                    // Answers with the same treatment object, so whatever the presenter changed
                    // before inserting is what the assertions read.
                    return Observable.just(args[0]);
                });
        List<String> viewCalls = new ArrayList<>();
        presenter.takeView(new SettingsView() {
            // The labels are this test's reading of the calls: showProgress after a successful
            // save, hideProgress on failure, and showEmpty not expected here.
            @Override public void showProgress() { viewCalls.add("saved"); }
            @Override public void hideProgress() { viewCalls.add("failed"); }
            @Override public void showEmpty() { viewCalls.add("empty"); }
        });

        Treatment treatment = new Treatment();
        // An empty treatment gets messages for the name, the cause and the start date at once, not
        // only for the first missing field.
        TreatmentError empty = presenter.checkValidity(treatment);
        assertEquals("Enter the name", empty.getName());
        assertEquals("Enter the cause", empty.getCause());
        assertEquals("Enter the date", empty.getDateStart());
        treatment.setName("Ibalgin");
        treatment.setCause("Flu");
        treatment.setDateStart(at(10, 8, 0));
        treatment.setDateExpire(at(9, 8, 0));
        // An end a day before the start yields only the end-date message; the fields that are now
        // filled carry null.
        TreatmentError endBeforeStart = presenter.checkValidity(treatment);
        assertEquals("The end lies before the beginning", endBeforeStart.getDateExpire());
        assertNull(endBeforeStart.getName());
        // An end at 14:10 on day 14, after the start, lets the check pass with null.
        treatment.setDateExpire(at(14, 14, 10));
        assertNull(presenter.checkValidity(treatment));

        presenter.saveTreatment(treatment);
        // Waits at most 500 times 10 ms, stopping at the first view call.
        for (int i = 0; i < 500 && viewCalls.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(1, inserted.size());
        assertNotNull(inserted.get(0).getId());
        // The 14:10 end was stored as 23:59 of the same day, so the treatment covers its whole
        // last day.
        Calendar expire = Calendar.getInstance();
        expire.setTime(inserted.get(0).getDateExpire());
        assertEquals(14, expire.get(Calendar.DAY_OF_MONTH));
        assertEquals(23, expire.get(Calendar.HOUR_OF_DAY));
        assertEquals(59, expire.get(Calendar.MINUTE));
        // Exactly one view call is expected, and it is the success one.
        assertEquals("[saved]", viewCalls.toString());
    }
}
