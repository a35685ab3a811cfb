/*
 * Writes a 40×30 PNG to the cache, uploads it to the local backend through the injected api
 * service, and stores a doctor linked to a member. The doctor's working time holds the returned
 * public id. The doctors list is then opened in a BaseFragmentActivity and its first row's
 * working-time button is clicked. The intent this starts is built into a real ImageActivity, whose
 * image view must end up showing a bitmap of the same 40×30 size.
 */
package cz.alrenex.androidskeleton.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import backend.BackendServer;

import cz.alrenex.androidskeleton.App;
import cz.alrenex.androidskeleton.AppTests;
import cz.alrenex.androidskeleton.domain.model.Card;
import cz.alrenex.androidskeleton.domain.model.Doctor;
import cz.alrenex.androidskeleton.ui.activity.base.BaseFragmentActivity;
import cz.alrenex.androidskeleton.ui.fragment.contact.DoctorsFragment;

import nhvisions.familycare.R;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Collections;

import static cz.alrenex.androidskeleton.AppTests.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * Full-screen image viewer (J42): the working-hours button of a doctor in the contacts list opens
 * the viewer on the doctor's uploaded photo, which it loads from the backend and shows.
 */
@RunWith(RobolectricTestRunner.class)
public class ImageActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        // Started once for the class; both the upload and the viewer's image load go to this
        // server.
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

    @Test
    public void workingHoursButtonShowsTheDoctorsPhotoFullScreen() throws Exception {
        // A blank bitmap; only its 40×30 size is checked at the end, to tell it apart from any
        // other image.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "hours.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // DashboardActivity is only an injection target for apiService and healthRepository, never
        // started.
        DashboardActivity injected = new DashboardActivity();
        App.getAppComponent().inject(injected);
        // the photo as the doctor form uploads it: the doctor keeps the uploaded image's id
        String uploaded = injected.apiService.uploadImage(photo).toBlocking().first().getPublicId();
        // The id has no slash, so it can be used as a single path segment.
        assertFalse(uploaded.contains("/"));
        Card card = new Card();
        card.setId("card-eva");
        card.setName("Eva");
        injected.healthRepository.addHealthCard(card).toBlocking().first();
        Doctor doctor = new Doctor();
        doctor.setId("doctor-1");
        doctor.setName("Dr. Novak");
        // The working-time field holds the uploaded image's id, which the button passes on to the
        // viewer.
        doctor.setWorkingTime(uploaded);
        // Linking the doctor to Eva's card makes him a contact of that member.
        doctor.setCards(Collections.singletonList(card));
        injected.healthRepository.addHealthDoctor(doctor).toBlocking().first();

        Intent intent = BaseFragmentActivity.createIntent(RuntimeEnvironment.getApplication(),
                DoctorsFragment.class.getName(), null, null);
        BaseFragmentActivity contacts = Robolectric.buildActivity(BaseFragmentActivity.class, intent).setup().get();
        RecyclerView list = (RecyclerView) contacts.findViewById(android.R.id.list);
        // The list is measured and laid out at 480×800 on every poll so that its rows get child
        // views. The poll returns the first row's button, or null until there is one.
        View hours = await(() -> {
            list.measure(0, 0);
            list.layout(0, 0, 480, 800);
            return list.getChildCount() > 0 ? list.getChildAt(0).findViewById(R.id.btn_working_time) : null;
        });
        hours.performClick();
        Intent viewer = shadowOf(contacts).getNextStartedActivity();
        assertEquals(ImageActivity.class.getName(), viewer.getComponent().getClassName());
        // The viewer receives the uploaded id itself.
        assertEquals(uploaded, viewer.getStringExtra("arg_photo_id"));

        ImageActivity image = Robolectric.buildActivity(ImageActivity.class, viewer).setup().get();
        ImageView shown = (ImageView) image.findViewById(R.id.img_image);
        // Picasso hands finished loads to the screen in batches 200 ms apart (on the looper clock).
        BitmapDrawable drawn = (BitmapDrawable) await(() -> {
            // Each poll moves the looper clock by 250 ms, which is more than the 200 ms between
            // batches, so every poll lets at least one batch through.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            return shown.getDrawable();
        });
        // A bitmap with the uploaded image's size shows that the viewer loaded that image from the
        // backend.
        assertEquals(40, drawn.getBitmap().getWidth());
        assertEquals(30, drawn.getBitmap().getHeight());
    }
}
