package cz.alrenex.androidskeleton.files;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;

import cz.alrenex.androidskeleton.utils.UriFileUtils;

import java.io.File;
import java.io.IOException;

/**
 * Starts camera or gallery picks and turns their results into a local File; request code 3 means
 * camera and 2 means gallery.
 */
public class ImagePicker {
    public final static String TAG = ImagePicker.class.getName();

    /**
     * Holds the camera target between takePhoto and onActivityResult, so one picker must serve
     * both calls.
     */
    public File photoFile;

    public final TempFileFactory fileCreator;

    public ImagePicker(final TempFileFactory fileCreator) {
        this.fileCreator = fileCreator;
    }

    public final void takePhoto(Activity activity) {
        //take photo intent
        // Ensure that there's a camera activity to handle the intent
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            // Create the File where the photo should go
            try {
                // On IOException photoFile keeps its previous value, which may be a file from an
                // earlier pick.
                photoFile = fileCreator.createFile();
            } catch (IOException ex) {
                // Error occurred while creating the File
            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                // The camera writes the full image to this file URI instead of returning it in the
                // result intent.
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
                activity.startActivityForResult(intent, 3);
            }
        }
    }

    /**
     * takePhoto for a fragment, so the result comes back to the fragment's onActivityResult.
     */
    public final void pickImageFromCamera(Fragment fragment) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (intent.resolveActivity(fragment.getActivity().getPackageManager()) != null) {
            try {
                photoFile = fileCreator.createFile();
            } catch (IOException ex) {
                // Error occurred while creating the File
            }
            if (photoFile != null) {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
                fragment.startActivityForResult(intent, 3);
            }
        }
    }

    public static void pickImage(Activity activity) {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        activity.startActivityForResult(intent, 2);
    }

    public static void pickImageFromFragment(Fragment fragment) {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        fragment.startActivityForResult(intent, 2);
    }

    public final File onActivityResult(Context context, int requestCode, int resultCode, Intent data) {
        // 3: photo taken by the camera
        if (requestCode == 3) {
            if (resultCode == Activity.RESULT_OK) {
                // With EXTRA_OUTPUT the result intent may carry no data, so the prepared file is
                // returned.
                return photoFile;
            } else {
                // A cancelled or failed capture deletes the prepared file; photoFile still points
                // at it.
                deleteFile(photoFile);
            }
        }
        // 2: image picked from the gallery
        if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            //get selected image
            try {
                File newFile = fileCreator.createFile();
                // Gallery content is copied into a fresh temp file so the caller always gets a
                // local File.
                UriFileUtils.copyUriToFile(context, data.getData(), Uri.fromFile(newFile));
                // photoFile is replaced only after the copy succeeds.
                photoFile = newFile;
                return photoFile;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Also returned for unknown request codes and for failed copies.
        return null;
    }

    public static void deleteFile(File file) {
        if (file != null) {
            file.delete();
        }
    }

}
