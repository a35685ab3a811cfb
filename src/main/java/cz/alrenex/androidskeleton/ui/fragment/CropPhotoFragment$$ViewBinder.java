/*
 * Connects a CropPhotoFragment to its inflated layout. bind looks up each required view by id in
 * source, casts it into the matching fragment field, and puts click listeners on the rotate and
 * done buttons that call the fragment's rotate and done methods. unbind later sets the four view
 * fields back to null.
 */
package cz.alrenex.androidskeleton.ui.fragment;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.isseiaoki.simplecropview.CropImageView;

import nhvisions.familycare.R;

public class CropPhotoFragment$$ViewBinder<T extends CropPhotoFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // If the id is absent, findRequiredView throws, and the quoted field description appears
        // in the message; a layout missing any of these ids fails at this point.
        view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
        target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
        view = finder.findRequiredView(source, R.id.img_crop, "field 'mCropView'");
        target.mCropView = finder.castView(view, R.id.img_crop, "field 'mCropView'");
        // The progress bar and content frame are looked up by framework ids from android.R.id, so
        // the layout must give them exactly those ids.
        view = finder.findRequiredView(source, android.R.id.progress, "field 'mProgress'");
        target.mProgress = finder.castView(view, android.R.id.progress, "field 'mProgress'");
        view = finder.findRequiredView(source, android.R.id.content, "field 'mContent'");
        target.mContent = finder.castView(view, android.R.id.content, "field 'mContent'");
        view = finder.findRequiredView(source, R.id.btn_rotate, "method 'rotate'");
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double
        // tap runs rotate or done once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View v) {
                target.rotate();
            }
        });
        view = finder.findRequiredView(source, R.id.btn_done, "method 'done'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View v) {
                target.done();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared; the click listeners set in bind stay on their views.
        target.mToolbar = null;
        target.mCropView = null;
        target.mProgress = null;
        target.mContent = null;
    }
}
