/*
 * Runs the two suggestion filters against a real database opened through DaoManager under
 * Robolectric. A dynamic proxy answers the HealthRepository2 search calls through the DAOs. Each
 * test builds a GenericListAdapter and assigns the filter's repository and the adapter's filter
 * fields directly. suggest() then runs the Android Filter, waits for its published result and
 * reads the adapter's items back. The expected lists carry the order in which the DAO queries
 * return rows.
 */
package cz.alrenex.androidskeleton.utils.filter;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import com.hannesdorfmann.sqlbrite.dao.DaoManager;

import cz.alrenex.androidskeleton.domain.dao.InspectionDao;
import cz.alrenex.androidskeleton.domain.dao.MedicamentDao;
import cz.alrenex.androidskeleton.domain.model.Medicament;
import cz.alrenex.androidskeleton.repository.HealthRepository2;
import cz.alrenex.androidskeleton.ui.adapter.GenericListAdapter;
import cz.alrenex.androidskeleton.utils.DateUtils2;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * Name suggestions while adding a record or a treatment (J13, J17): inspections and vaccines for
 * the member's age and gender whose name contains the typed text, and medicaments whose name
 * starts with it; accents and case are ignored, an empty field suggests nothing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SuggestionFilterTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * A proxy set up anew before each test, so every test sees the same three medicaments.
     */
    private HealthRepository2 repository;

    /**
     * Builds a medicament row whose normalizedName is DateUtils2.normalize of its name, the same
     * normalizing the proxy applies to typed inspection text.
     */
    private static Medicament medicament(int id, String name) {
        Medicament medicament = new Medicament();
        medicament.setId(id);
        medicament.setName(name);
        medicament.setNormalizedName(DateUtils2.normalize(name));
        return medicament;
    }

    /**
     * The app's database with the two tables the suggestions read (the inspections are the ones
     * the app ships with), and the repository calls the filters make answered by their DAOs the
     * way HealthRepository answers them.
     */
    @Before
    public void openDatabase() {
        InspectionDao inspectionDao = new InspectionDao();
        MedicamentDao medicamentDao = new MedicamentDao();
        DaoManager.with(context).databaseName("database.db").version(3)
                .add(inspectionDao).add(medicamentDao).build();
        // Two names start with "Ib". "Paralen" holds "len" only inside the name, which the last
        // medicament assertion uses.
        medicamentDao.insertItem(medicament(1, "Ibuprofen"));
        medicamentDao.insertItem(medicament(2, "Ibalgin"));
        medicamentDao.insertItem(medicament(3, "Paralen"));
        // Proxy can only implement interfaces, so this works because HealthRepository2 is one.
        repository = (HealthRepository2) Proxy.newProxyInstance(HealthRepository2.class.getClassLoader(),
                new Class<?>[]{HealthRepository2.class}, (proxy, method, args) -> {
                    // Any repository method other than the two searches throws, so a filter that
                    // calls something unexpected fails the test instead of getting null.
                    switch (method.getName()) {
                        case "searchInspections":
                            // The typed inspection text is normalized here before the query, while
                            // searchMedicaments below receives the raw text.
                            return inspectionDao.searchInspections((Integer) args[0], (String) args[1],
                                    DateUtils2.normalize((CharSequence) args[2]));
                        case "searchMedicaments":
                            return medicamentDao.searchMedicaments((CharSequence) args[0]);
                        default:
                            throw new UnsupportedOperationException(method.getName());
                    }
                });
    }

    private static List<Object> suggest(GenericListAdapter<String> adapter, String text) throws InterruptedException {
        final boolean[] done = {false};
        // Android's Filter runs the filtering on its own worker thread and posts the result to the
        // main looper; the listener fires only after the result is published.
        adapter.getFilter().filter(text, count -> done[0] = true);
        // Polls at most 500 times, with 5 ms sleeps, for about 2.5 s in all. Each round idles
        // Robolectric's main looper so the posted result is delivered. If the listener never
        // fires, the loop simply ends and the adapter's current items are returned, so the
        // assertion shows what was there.
        for (int i = 0; i < 500 && !done[0]; i++) {
            Thread.sleep(5);
            ShadowLooper.idleMainLooper();
        }
        // Items are collected as Objects so the list compares element by element with
        // Arrays.asList of strings. An empty adapter equals Arrays.asList().
        List<Object> shown = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            shown.add(adapter.getItem(i));
        }
        return shown;
    }

    private GenericListAdapter<String> inspectionsFor(int age, String gender) {
        GenericListAdapter<String> adapter = new GenericListAdapter<>(context);
        // Age and gender go to the constructor, while the repository is set on the field
        // afterwards. It must be in place before suggest() runs the filter, or the search has
        // nothing to call.
        AgeGenderNameFilter filter = new AgeGenderNameFilter(adapter, age, gender);
        filter.repository = repository;
        adapter.filter = filter;
        return adapter;
    }

    @Test
    public void inspectionsAreSuggestedForTheMembersAgeAndGender() throws InterruptedException {
        GenericListAdapter<String> man = inspectionsFor(55, "male");
        // Mixed case matches, and "scrEEn" sits in the middle of the name, so inspections match
        // anywhere in the name.
        assertEquals(Arrays.asList("Colorectal cancer screening"), suggest(man, "scrEEn"));
        // The accented "CHÉCK" still finds both check-ups, which come back in the order the query
        // returns them.
        assertEquals(Arrays.asList("Dental check-up", "General check-up"), suggest(man, "CHÉCK"));
        // A 55-year-old man gets no mammography whatever the text.
        assertEquals(Arrays.asList(), suggest(man, "mammo"));

        assertEquals(Arrays.asList("Mammography"), suggest(inspectionsFor(50, "female"), "mammo"));
        // too young for the screening
        assertEquals(Arrays.asList(), suggest(inspectionsFor(30, "female"), "mammo"));
        // An empty field gives nothing, even for an age and gender that have suggestions.
        assertEquals(Arrays.asList(), suggest(inspectionsFor(30, "female"), ""));
    }

    @Test
    public void medicamentsAreSuggestedByTheStartOfTheirName() throws InterruptedException {
        GenericListAdapter<String> adapter = new GenericListAdapter<>(context);
        // AdapterFilter is the medicament filter, wired the same way as the inspection one.
        AdapterFilter filter = new AdapterFilter(adapter);
        filter.repository = repository;
        adapter.filter = filter;

        // Ibuprofen was inserted first with id 1, yet Ibalgin comes first, so the order follows
        // the query and not insertion.
        assertEquals(Arrays.asList("Ibalgin", "Ibuprofen"), suggest(adapter, "IB"));
        assertEquals(Arrays.asList("Paralen"), suggest(adapter, "par"));
        // "len" appears only inside "Paralen", not at its start, so medicaments match by prefix,
        // unlike the inspections above.
        assertEquals(Arrays.asList(), suggest(adapter, "len"));
    }
}
