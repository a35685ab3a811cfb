/*
 * Stores a member card whose photo is a file URI on the device, then runs the photo service with
 * the start intent the app queued for it. It polls until the stored card's photo no longer starts
 * with "file". The new value must also appear under the card's photo in the Firebase database.
 * Fetching it from the backend's images endpoint must return exactly the bytes that were written.
 * The backend runs once for the whole class, and AppTests.tearDown resets app state after each
 * test.
 */
package cz.alrenex.androidskeleton.service;

import android.content.Intent;
import android.net.Uri;

import backend.BackendServer;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import cz.alrenex.androidskeleton.App;
import cz.alrenex.androidskeleton.AppTests;
import cz.alrenex.androidskeleton.domain.model.Card;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static cz.alrenex.androidskeleton.AppTests.await;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * The pending photo upload (J50): the task App.onCreate schedules uploads a member's photo kept on the device to
 * the REST stand-in's images, and the member then points at the uploaded image, here and in the synced data.
 */
@RunWith(RobolectricTestRunner.class)
public class PhotoSyncTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        // Uses the same DEFAULT_PORT that the download URL further down is built from, so both
        // reach this one server.
        BackendServer.start(BackendServer.DEFAULT_PORT);
    }

    @AfterClass
    public static void stopBackend() {
        BackendServer.stop();
    }

    /**
     * Runs after every test so cards, files and scheduled services from one test do not leak into
     * the next.
     */
    @After
    public void tearDown() throws Exception {
        AppTests.tearDown();
    }

    /**
     * Reads the card's photo node once and returns what the callback has written by the time the
     * method returns. The callback may not have run yet, so the result can be null, and the test
     * calls this only inside await. A cancelled read also leaves null.
     */
    private static Object synced(String cardId) {
        // A one-element array lets the anonymous listener hand its value back through an
        // effectively final local.
        Object[] value = new Object[1];
        FirebaseDatabase.getInstance().getReference().child("cards").child(cardId).child("photo")
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override public void onDataChange(DataSnapshot snapshot) { value[0] = snapshot.getValue(Object.class); }
                    @Override public void onCancelled(DatabaseError error) { }
                });
        return value[0];
    }

    @Test
    public void localPhotoIsUploadedAndTheMemberPointsAtIt() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        // This instance is only used for its injected imageRepository and cardDao; the upload
        // itself runs in the instance built from the queued task further down.
        PhotoSyncService sync = Robolectric.buildService(PhotoSyncService.class).create().get();
        // Arbitrary bytes; the test only requires that the backend gives back exactly these.
        byte[] jpeg = {(byte) 0xff, (byte) 0xd8, (byte) 0xff, (byte) 0xe0, 1, 2, 3, 4};
        File photo = new File(app.getFilesDir(), "photo.jpg");
        Files.write(photo.toPath(), jpeg);
        Card card = new Card();
        card.setId("3000");
        card.setName("Jana Novakova");
        card.setGender("female");
        // A file URI string, which the poll below treats as "not uploaded yet" because it starts
        // with "file".
        card.setPhoto(Uri.fromFile(photo).toString());
        card.setContacts(new ArrayList<>());
        card.setTreatments(new ArrayList<>());
        card.setRecords(new ArrayList<>());
        card.setVisits(new ArrayList<>());
        sync.imageRepository.addHealthCard(card).toBlocking().first();

        // the one-off task App.onCreate handed to its service
        Intent task = null;
        // Keeps the last started service whose component is PhotoSyncService; if none matches,
        // task stays null and the service is built without an intent.
        for (Intent started : shadowOf(app).getAllStartedServices()) {
            if (started.getComponent() != null
                    && PhotoSyncService.class.getName().equals(started.getComponent().getClassName())) {
                task = started;
            }
        }
        // startCommand(0, 1) delivers the task with no flags and start id 1, which triggers the
        // upload.
        Robolectric.buildService(PhotoSyncService.class, task).create().startCommand(0, 1);

        // Polls the first stored card until its photo stops being a file URI; the value it then
        // holds is the image id the rest of the test checks.
        String publicId = await(() -> {
            String stored = sync.cardDao.getItems().toBlocking().first().get(0).getPhoto();
            return stored.startsWith("file") ? null : stored;
        });
        // The local copy is removed once the upload is done.
        assertFalse(photo.exists());
        assertEquals(publicId, await(() -> synced("3000")));
        // Downloads the image by its id from the same local backend.
        try (InputStream in = new URL("http://127.0.0.1:" + BackendServer.DEFAULT_PORT + "/api/v1/images/" + publicId)
                .openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // The read loop stops at end of stream, when read returns -1, and also on a
            // zero-length read.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            assertArrayEquals(jpeg, out.toByteArray());
        }
    }
}
