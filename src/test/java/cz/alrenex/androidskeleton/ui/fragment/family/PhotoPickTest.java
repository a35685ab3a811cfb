/*
 * Runs the add-member form's photo flow through both sources. openTheForm opens a fresh form
 * before each test. choose() opens the form's photo dialog and picks an item. cropAfter() hands
 * the picker's result to the form, runs the crop screen it starts, and hands the crop result back.
 * The camera test writes a generated JPEG where the form expects the shot, then saves the card and
 * expects a stored photo that no longer starts with "file:". The gallery test serves the JPEG from
 * a registered content URI and then deletes the photo. A local backend runs for the whole class.
 */
package cz.alrenex.androidskeleton.ui.fragment.family;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;

import backend.BackendServer;

import com.isseiaoki.simplecropview.CropImageView;

import cz.alrenex.androidskeleton.AppTests;
import cz.alrenex.androidskeleton.domain.model.Card;
import cz.alrenex.androidskeleton.ui.activity.base.BaseFragmentActivity;
import cz.alrenex.androidskeleton.ui.activity.base.NoToolbarBaseFragmentActivity;
import cz.alrenex.androidskeleton.ui.adapter.MyFamilyAdapter;
import cz.alrenex.androidskeleton.ui.fragment.CropPhotoFragment;
import cz.alrenex.androidskeleton.ui.fragment.dialog.PhotoSourceDialogFragment;

import java.io.ByteArrayOutputStream;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import nhvisions.familycare.R;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;

import static cz.alrenex.androidskeleton.AppTests.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A member's photo (J43): taken with the camera or picked from the gallery, cropped, shown on the
 * form and uploaded with the card; the photo dialog offers to delete it once there is one.
 */
@RunWith(RobolectricTestRunner.class)
public class PhotoPickTest {

    @BeforeClass
    public static void startBackend() throws Exception {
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
     * Both fields are set before each test; choose and cropAfter rely on them.
     */
    private BaseFragmentActivity activity;
    private AddFamilyMemberFragment form;

    @Before
    public void openTheForm() {
        activity = Robolectric.buildActivity(BaseFragmentActivity.class, BaseFragmentActivity.createIntent(
                RuntimeEnvironment.getApplication(), AddFamilyMemberFragment.class.getName(),
                AddFamilyMemberFragment.newInstance(0).getArguments(), null)).setup().get();
        form = (AddFamilyMemberFragment) activity.getSupportFragmentManager().findFragmentById(R.id.layout_fragment);
    }

    /**
     * Encodes a blank 40×30 bitmap as JPEG at quality 90: a small image the crop view can decode.
     */
    private static byte[] jpeg() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }

    /** Opens the photo dialog from the form and picks the item; returns how many items it offered. */
    private int choose(int item) throws Exception {
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes clicks again, the last dialog is gone
        form.getView().findViewById(R.id.btn_take_photo).performClick();
        // Polls until the dialog fragment exists and has built its dialog; before that, getDialog
        // returns null.
        PhotoSourceDialogFragment dialog = await(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (f instanceof PhotoSourceDialogFragment && ((PhotoSourceDialogFragment) f).getDialog() != null) {
                    return (PhotoSourceDialogFragment) f;
                }
            }
            return null;
        });
        // The item count is read before the click. The tests expect 2 items while the form has no
        // photo and 3 once it has one.
        int items = ((AlertDialog) dialog.getDialog()).getListView().getCount();
        // Items as the tests use them: 0 starts the camera, 1 the gallery and 2 deletes the photo.
        shadowOf((AlertDialog) dialog.getDialog()).clickOnItem(item);
        return items;
    }

    /** The picker's result handed back to the form, then the crop screen done; returns the cropped file. */
    private File cropAfter(ShadowActivity.IntentForResult picker, Intent data) throws Exception {
        // The result is delivered for the intent the form itself started, so it reaches the form
        // under its own request code.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, data);
        // The form answers a pick by starting the crop screen in the host that has no toolbar.
        Intent cropIntent = shadowOf(activity).getNextStartedActivity();
        assertEquals(NoToolbarBaseFragmentActivity.class.getName(), cropIntent.getComponent().getClassName());
        assertEquals(CropPhotoFragment.class.getName(), cropIntent.getStringExtra("arg_fragment_name"));
        NoToolbarBaseFragmentActivity crop = Robolectric.buildActivity(NoToolbarBaseFragmentActivity.class, cropIntent).setup().get();
        CropImageView cropper = (CropImageView) crop.findViewById(R.id.img_crop);
        // The crop view loads its bitmap later; the getter returns null until then, so Done is
        // pressed only once there is an image.
        await(cropper::getImageBitmap);
        crop.findViewById(R.id.btn_done).performClick();
        assertTrue(crop.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        // The crop screen's own result intent is handed back to the form; its "file" extra names
        // the cropped file.
        shadowOf(activity).receiveResult(cropIntent, Activity.RESULT_OK, shadowOf(crop).getResultIntent());
        return new File(shadowOf(crop).getResultIntent().getStringExtra("file"));
    }

    @Test
    public void cameraPhotoIsCroppedAndUploadedWithTheCard() throws Exception {
        // Registers an activity for ACTION_IMAGE_CAPTURE in the package manager, so a capture
        // intent has a target to resolve to.
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.android.camera";
        camera.activityInfo.name = "com.android.camera.Camera";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        // the media scanner Android runs on a file:// output of an app targeting API 25
        ContentProvider scanner = new ContentProvider() {
            // Answers any call with a fixed media content URI under EXTRA_STREAM; every other
            // operation does nothing.
            @Override public Bundle call(String method, String arg, Bundle extras) {
                Bundle out = new Bundle();
                out.putParcelable(Intent.EXTRA_STREAM, Uri.parse("content://media/external/images/media/1"));
                return out;
            }
            @Override public boolean onCreate() { return true; }
            @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
            @Override public String getType(Uri uri) { return null; }
            @Override public Uri insert(Uri uri, ContentValues values) { return null; }
            @Override public int delete(Uri uri, String s, String[] a) { return 0; }
            @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
        };
        ProviderInfo media = new ProviderInfo();
        media.authority = MediaStore.AUTHORITY;
        // Attached under MediaStore's authority and registered, so resolver calls to that
        // authority reach this provider.
        scanner.attachInfo(RuntimeEnvironment.getApplication(), media);
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, scanner);

        // Two items, because there is no photo yet and so no delete entry.
        assertEquals(2, choose(0));
        ShadowActivity.IntentForResult capture = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        // No camera runs, so the test writes the JPEG itself into the file the form's picker
        // prepared for the shot.
        File shot = form.imagePicker.photoFile;
        try (FileOutputStream out = new FileOutputStream(shot)) {
            out.write(jpeg());
        }
        // A camera result carries no data intent; the crop result names the shot's own file.
        assertEquals(shot, cropAfter(capture, null));

        form.name.setText("Jan Novak");
        // Runs queued main-thread work before the add button is pressed.
        shadowOf(Looper.getMainLooper()).idle();
        form.editAddButton.performClick();
        List<Card> cards = await(() -> {
            // Polls until the repository holds any card.
            List<Card> stored = new MyFamilyAdapter().repository.getCardList().toBlocking().first();
            return stored.isEmpty() ? null : stored;
        });
        String photo = cards.get(0).getPhoto();
        // The photo value is the failure message, so a failed check shows it. A non-empty value
        // that doesn't start with "file:" means no local file URI was stored.
        assertTrue(photo, photo != null && !photo.isEmpty() && !photo.startsWith("file:"));
    }

    @Test
    public void galleryPhotoIsCroppedAndCanBeDeleted() throws Exception {
        // Read access is granted up front, so picking from the gallery doesn't stop for a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // The shadow resolver serves the JPEG bytes when this URI is opened.
        Uri picked = Uri.parse("content://com.google.android.apps.photos.content/1");
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStream(picked, new ByteArrayInputStream(jpeg()));

        choose(1);
        ShadowActivity.IntentForResult gallery = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.intent.getAction());
        // The gallery result carries the picked URI as its data.
        File photo = cropAfter(gallery, new Intent().setData(picked));
        assertTrue(photo.length() > 0);

        // Now that there is a photo, the dialog offers three items, and item 2 deletes it.
        assertEquals(3, choose(2));
        assertFalse(photo.exists());
        assertNull(form.tempFile);
        // After deletion the form's avatar shows a plain ColorDrawable.
        assertTrue(form.avatar.getDrawable() instanceof ColorDrawable);
    }
}
