/*
 * Shows an app-rating dialog with a rating bar and three buttons, and reports the choice to the
 * hosting activity. onAttach requires that activity to implement RateListener. The rate button
 * passes the whole-star rating to onRated, and the don't-show button calls onDontShow. Every
 * button dismisses the dialog. Views and click handlers are bound in onViewCreated.
 */
package cz.alrenex.androidskeleton.ui.fragment.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import nhvisions.familycare.R;

public class RateDialogFragment extends DialogFragment {
    public static final String TAG = RateDialogFragment.class.getName();
    private RateListener rateListener;

    @Bind(R.id.rating_bar_rate_app)
    RatingBar ratingBar;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.dialog_rate, viewGroup, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        ButterKnife.bind(this, view);
        // Feature 1 is Window.FEATURE_NO_TITLE, which hides the title bar. Making the dialog
        // non-cancelable means only the three buttons close it.
        getDialog().requestWindowFeature(1);
        getDialog().setCancelable(false);
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // A failing cast is rethrown with a message naming the activity that lacks the
            // interface.
            this.rateListener = (RateListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement RateListener");
        }
    }

    @OnClick({R.id.btn_rate_not_now})
    public void onNotNowClicked() {
        dismiss();
    }

    @OnClick({R.id.btn_rate_rate})
    public void onRateClicked() {
        // getRating returns a float, and the cast truncates it, so 3.5 stars is reported as 3.
        this.rateListener.onRated((int) this.ratingBar.getRating());
        dismiss();
    }

    @OnClick({R.id.btn_rate_dont_show})
    public void onDontShowClicked() {
        this.rateListener.onDontShow();
        dismiss();
    }

    /**
     * The host activity implements this interface. onRated receives the truncated star count.
     */
    public interface RateListener {
        void onRated(int i);
        void onDontShow();
    }
}
