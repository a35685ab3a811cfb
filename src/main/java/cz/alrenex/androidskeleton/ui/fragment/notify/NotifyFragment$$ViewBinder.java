/*
 * Connects NotifyFragment's view fields and click handlers to the views found in the source. bind
 * looks up each id with findRequiredView and casts it into the matching field, then gives the
 * close and detail buttons debouncing listeners that call the fragment's handler methods. unbind
 * nulls the eleven view fields again. The quoted description in each call names the field or
 * method in the error Butter Knife raises when a required view is missing from the layout.
 */
package cz.alrenex.androidskeleton.ui.fragment.notify;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import nhvisions.familycare.R;

public class NotifyFragment$$ViewBinder<T extends NotifyFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Every field follows the same two steps: findRequiredView fails on a missing id, and
        // castView fails if the view is not of the field's declared type, such as TextView or
        // LinearLayout.
        view = finder.findRequiredView(source, R.id.txt_user_name, "field 'userName'");
        target.userName = finder.castView(view, R.id.txt_user_name, "field 'userName'");
        view = finder.findRequiredView(source, R.id.txt_name, "field 'name'");
        target.name = finder.castView(view, R.id.txt_name, "field 'name'");
        view = finder.findRequiredView(source, R.id.txt_type, "field 'type'");
        target.type = finder.castView(view, R.id.txt_type, "field 'type'");
        view = finder.findRequiredView(source, R.id.txt_date, "field 'date'");
        target.date = finder.castView(view, R.id.txt_date, "field 'date'");
        view = finder.findRequiredView(source, R.id.txt_time, "field 'time'");
        target.time = finder.castView(view, R.id.txt_time, "field 'time'");
        view = finder.findRequiredView(source, R.id.txt_amount, "field 'amount'");
        target.amount = finder.castView(view, R.id.txt_amount, "field 'amount'");
        view = finder.findRequiredView(source, R.id.txt_food, "field 'food'");
        target.food = finder.castView(view, R.id.txt_food, "field 'food'");
        view = finder.findRequiredView(source, R.id.img_image, "field 'typeImage'");
        target.typeImage = finder.castView(view, R.id.img_image, "field 'typeImage'");
        view = finder.findRequiredView(source, R.id.img_avatar, "field 'avatar'");
        target.avatar = finder.castView(view, R.id.img_avatar, "field 'avatar'");
        view = finder.findRequiredView(source, R.id.txt_alt_label, "field 'altLabel'");
        target.altLabel = finder.castView(view, R.id.txt_alt_label, "field 'altLabel'");
        view = finder.findRequiredView(source, R.id.ll_dosage, "field 'dosageLayout'");
        target.dosageLayout = finder.castView(view, R.id.ll_dosage, "field 'dosageLayout'");
        // The button views are not stored in any field. They only receive listeners, so unbind has
        // nothing to clear for them.
        view = finder.findRequiredView(source, R.id.btn_close, "method 'closeButtonClicked'");
        // DebouncingOnClickListener swallows rapid repeat clicks, so a double tap runs
        // closeButtonClicked once rather than calling goBack twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.closeButtonClicked();
            }
        });
        view = finder.findRequiredView(source, R.id.btn_detail, "method 'detailButtonClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.detailButtonClicked();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the field references are cleared. The click listeners stay on the button views,
        // which still hold the target.
        target.userName = null;
        target.name = null;
        target.type = null;
        target.date = null;
        target.time = null;
        target.amount = null;
        target.food = null;
        target.typeImage = null;
        target.avatar = null;
        target.altLabel = null;
        target.dosageLayout = null;
    }
}
