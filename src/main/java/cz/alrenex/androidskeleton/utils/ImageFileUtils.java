/*
 * Tells local photo addresses from uploaded ones and turns a local "file:" address into a File for
 * Picasso to load into an ImageView.
 */
package cz.alrenex.androidskeleton.utils;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import java.io.File;

/**
 * Images not uploaded yet are kept as "file:" addresses of a local file (the DAOs look them up with
 * LIKE 'file%'); uploaded ones by the backend's public id.
 */
public class ImageFileUtils {

    public static final String TAG = ImageFileUtils.class.getName();

    public static boolean isLocalPath(String path) {
        // Only the prefix is checked, so any path starting with "file" counts as local, and null
        // never does.
        return path != null && path.startsWith("file");
    }

    public static boolean isLocalPhoto(String path) {
        return isLocalPath(path);
    }

    public static File toLocalFile(String path) {
        return new File(Uri.parse(path).getPath());
    }

    public static File getLocalPhoto(String path) {
        return toLocalFile(path);
    }

    public static void loadImage(Context context, ImageView view, String path) {
        Picasso.with(context).load(toLocalFile(path)).into(view);
    }
}
