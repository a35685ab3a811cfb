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
     * The listener is held only in a field, not in the arguments, so it is null after the fragment
     * is recreated.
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

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());

        boolean showDeleteOption = getArguments().getBoolean("arg_delete_option", false);
        CharSequence items[] =
                new CharSequence[showDeleteOption ? 3 : 2];

        items[0] = getString(R.string.take_photo);
        items[1] = getString(R.string.choose_from_gallery);

        if (showDeleteOption) {
            SpannableString deleteText = new SpannableString(getString(R.string.delete_photo));
            // Only the delete item is tinted red, across its whole length.
            int deleteColor = android.support.v4.content.ContextCompat.getColor(getContext(), R.color.base_red_color);
            deleteText.setSpan(new ForegroundColorSpan(deleteColor),
                               0,
                               deleteText.length(),
                               Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            items[2] = deleteText;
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
