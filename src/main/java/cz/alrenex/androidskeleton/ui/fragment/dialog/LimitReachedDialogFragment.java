package cz.alrenex.androidskeleton.ui.fragment.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.i;
import android.support.v7.a.c_2;

import cz.alrenex.androidskeleton.utils.HealthFormatUtils;

import nhvisions.familycare.R;

/**
 * Warns that the card limit is reached and offers a purchase or closing.
 */
public class LimitReachedDialogFragment extends i {

    public static final String TAG = LimitReachedDialogFragment.class.getName();

    @Override
    public final Dialog c(Bundle savedInstanceState) {
        c_2.a_2 builder = new c_2.a_2(l());
        builder.a(R.string.warning);
        builder.b(R.string.limit_reached_card);

        builder.a(R.string.buy, PremiumClickListener.create(this));
        builder.c(R.string.close, DosageDismissClickListener.getInstance());

        return HealthFormatUtils.styleDialog(this.l(), builder.b());
    }

    public static LimitReachedDialogFragment newInstance() {
        LimitReachedDialogFragment f = new LimitReachedDialogFragment();

        return f;
    }

}
