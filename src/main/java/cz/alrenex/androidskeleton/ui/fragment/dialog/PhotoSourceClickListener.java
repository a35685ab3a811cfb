/*
 * Dispatches a tap in the photo source list to the fragment's PhotoSourceListener: position 0
 * takes a photo, 1 opens the gallery and 2 deletes.
 */
package cz.alrenex.androidskeleton.ui.fragment.dialog;

import android.content.DialogInterface;

final class PhotoSourceClickListener implements DialogInterface.OnClickListener {

    private final PhotoSourceDialogFragment fragment;

    private PhotoSourceClickListener(PhotoSourceDialogFragment fragment) {
        this.fragment = fragment;
    }

    public static DialogInterface.OnClickListener create(PhotoSourceDialogFragment fragment) {
        return new PhotoSourceClickListener(fragment);
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        PhotoSourceDialogFragment frag = this.fragment;

        // If no listener was found, the tap does nothing; position 2 exists only when the fragment
        // was built with the delete option.
        if (frag.listener != null) {
            switch (which) {
                case 0:
                    frag.listener.onTakePhoto();
                    break;

                case 1:
                    frag.listener.onChooseFromGallery();
                    break;

                case 2:
                    frag.listener.onDeletePhoto();
                    break;
            }
        }
    }
}
