/*
 * Picks a folder and creates a new, uniquely named empty JPEG file there for a photo to be written
 * into.
 */
package cz.alrenex.androidskeleton.files;

import android.app.Application;
import android.os.Environment;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Makes the files a taken or picked photo is written to.
 */
public class TempFileFactory {

    public static final String TAG = TempFileFactory.class.getName();

    private final Application application;

    public TempFileFactory(Application application) {
        this.application = application;
    }

    /**
     * A new empty image file in the app's pictures folder (its cache folder without external storage).
     */
    public File createFile() throws IOException {
        File dir = application.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = application.getCacheDir();
        }
        // mkdirs returns false when the folder already exists. Its result is ignored, and
        // createTempFile throws IOException if the folder is still missing.
        dir.mkdirs();
        String name = "JPEG_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date()) + "_";
        // createTempFile puts a generated part between the prefix and the suffix, so two calls in
        // the same second still give different files.
        return File.createTempFile(name, ".jpg", dir);
    }
}
