/*
 * Connects the rating dialog layout to RateDialogFragment. bind stores the rating bar in the
 * fragment's field. It also attaches click handlers to three buttons, which call onNotNowClicked,
 * onRateClicked and onDontShowClicked. Each handler is a DebouncingOnClickListener, which ignores
 * rapid repeat clicks. unbind clears only ratingBar, because the buttons are never stored in
 * fields.
 */
package cz.alrenex.androidskeleton.ui.fragment.dialog;

import android.view.View;
import android.widget.RatingBar;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import nhvisions.familycare.R;

public class RateDialogFragment$$ViewBinder<T extends RateDialogFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * target is final so the anonymous click handlers below can capture it.
     */
    public void bind(ButterKnife.Finder finder, final T target, Object obj) {
        target.ratingBar = (RatingBar) finder.castView((View) finder.findRequiredView(obj, R.id.rating_bar_rate_app, "field 'ratingBar'"), R.id.rating_bar_rate_app, "field 'ratingBar'");
        ((View) finder.findRequiredView(obj, R.id.btn_rate_not_now, "method 'onNotNowClicked'")).setOnClickListener(new DebouncingOnClickListener() {
            public final void doClick(View view) {
                target.onNotNowClicked();
            }
        });
        ((View) finder.findRequiredView(obj, R.id.btn_rate_rate, "method 'onRateClicked'")).setOnClickListener(new DebouncingOnClickListener() {
            public final void doClick(View view) {
                target.onRateClicked();
            }
        });
        ((View) finder.findRequiredView(obj, R.id.btn_rate_dont_show, "method 'onDontShowClicked'")).setOnClickListener(new DebouncingOnClickListener() {
            public final void doClick(View view) {
                target.onDontShowClicked();
            }
        });
    }

    public void unbind(T t) {
        t.ratingBar = null;
    }
}
