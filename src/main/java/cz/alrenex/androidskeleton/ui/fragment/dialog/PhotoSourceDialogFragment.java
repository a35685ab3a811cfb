/*
 * Offers a list of photo sources and forwards the choice to a PhotoSourceListener through
 * PhotoSourceClickListener. newInstance stores the delete-option flag in the arguments and the
 * listener in a field, and show makes a listener fragment the target. onCreateDialog builds two or
 * three items and, when the field is empty, fills the listener from the target, the parent
 * fragment or the activity. The item order must match the positions the click listener switches
 * on.
 */
package cz.alrenex.androidskeleton.ui.fragment.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import nhvisions.familycare.R;

public class PhotoSourceDialogFragment extends android.support.v4.app.DialogFragment {

    public static final String TAG = PhotoSourceDialogFragment.class.getName();

    /**
     * The listener is held only in a field, not in the arguments; after the fragment is recreated
     * it is looked up again from the target fragment, parent fragment or activity.
     */
    PhotoSourceListener listener;

    public static PhotoSourceDialogFragment newInstance(PhotoSourceListener listener,
                                                        boolean showDeleteOption) {
        PhotoSourceDialogFragment frag = new PhotoSourceDialogFragment();
        Bundle args = new Bundle();
        args.putBoolean("arg_delete_option", showDeleteOption);
        frag.setArguments(args);
        frag.listener = listener;
        return frag;
    }

    /**
     * A listener fragment in the same manager becomes the target, so it is found again after
     * recreation.
     */
    @Override
    public void show(android.support.v4.app.FragmentManager manager, String tag) {
        if (listener instanceof android.support.v4.app.Fragment
                && ((android.support.v4.app.Fragment) listener).getFragmentManager() == manager) {
            // Request code 0 is set, but the listener is reached through getTargetFragment, not
            // through onActivityResult.
            setTargetFragment((android.support.v4.app.Fragment) listener, 0);
        }
        super.show(manager, tag);
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());

        // The flag defaults to false when the key is missing, which gives only the take-photo and
        // gallery items.
        boolean showDeleteOption = getArguments().getBoolean("arg_delete_option", false);
        CharSequence items[] =
                new CharSequence[showDeleteOption ? 3 : 2];

        items[0] = getString(R.string.take_photo);
        items[1] = getString(R.string.choose_from_gallery);

        if (showDeleteOption) {
            SpannableString deleteText = new SpannableString(getString(R.string.delete_photo));
            int deleteColor = android.support.v4.content.ContextCompat.getColor(getContext(), R.color.base_red_color);
            // The span runs from 0 to the text's length, so the whole delete label is drawn in the
            // red base color.
            deleteText.setSpan(new ForegroundColorSpan(deleteColor),
                               0,
                               deleteText.length(),
                               Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            items[2] = deleteText;
        }

        // The lookup runs only when the field is empty, as after recreation, and stops at the
        // first match in the order target, parent fragment, activity. If none matches, the
        // listener stays null and taps are ignored.
        if (listener == null) {
            if (getTargetFragment() instanceof PhotoSourceListener) {
                listener = (PhotoSourceListener) getTargetFragment();
            } else if (getParentFragment() instanceof PhotoSourceListener) {
                listener = (PhotoSourceListener) getParentFragment();
            } else if (getActivity() instanceof PhotoSourceListener) {
                listener = (PhotoSourceListener) getActivity();
            }
        }

        builder.setItems(items, PhotoSourceClickListener.create(this));
        return builder.create();
    }

    public interface PhotoSourceListener {

        void onTakePhoto();

        void onChooseFromGallery();

        void onDeletePhoto();
    }
}
