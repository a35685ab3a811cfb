package cz.alrenex.androidskeleton.ui.fragment.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import nhvisions.familycare.R;

public class PhotoSourceDialogFragment extends android.support.v4.app.i {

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
        frag.f(args);
        frag.listener = listener;
        return frag;
    }

    @Override
    public final Dialog c(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(l());

        boolean showDeleteOption = i().getBoolean("arg_delete_option", false);
        CharSequence items[] =
                new CharSequence[showDeleteOption ? 3 : 2];

        items[0] = a(R.string.take_photo);
        items[1] = a(R.string.choose_from_gallery);

        if (showDeleteOption) {
            SpannableString deleteText = new SpannableString(a(R.string.delete_photo));
            // Only the delete item is tinted red, across its whole length.
            int deleteColor = android.support.v4.b.b_2.c(l(), R.color.base_red_color);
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
