/*
 * Shows an image file in a free-form crop view and hands the cropped result back to the calling
 * activity. The path arrives in the fragment arguments under "file", as built by createArgs.
 * onViewCreated runs the path through DecodeFileFunction and ScaleBitmapFunction on a new thread
 * and passes the result to SetCropImageAction on the main thread. The rotate button turns the
 * image by minus 90 degrees. done crops the image, saves it to the source file's Uri, then
 * finishes the activity with RESULT_OK and the saved path. The fragment instance is retained
 * across activity recreation.
 */
package cz.alrenex.androidskeleton.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import butterknife.Bind;
import butterknife.OnClick;

import com.isseiaoki.simplecropview.CropImageView;

import cz.alrenex.androidskeleton.ui.activity.base.BaseActivity;
import cz.alrenex.androidskeleton.ui.fragment.base.BaseFragment;
import cz.alrenex.androidskeleton.utils.DensityUtils;

import java.io.File;

import nhvisions.familycare.R;

public class CropPhotoFragment extends BaseFragment {
    public static final String className = CropPhotoFragment.class.getName();

    @Bind(R.id.toolbar) Toolbar mToolbar;
    @Bind(R.id.img_crop) CropImageView mCropView;
    @Bind(android.R.id.progress) ProgressBar mProgress;
    @Bind(android.R.id.content) FrameLayout mContent;

    /**
     * getFilePath reads the same "file" key back, so both places must use the same key.
     */
    public static Bundle createArgs(String file) {
        Bundle args = new Bundle();
        args.putString("file", file);
        return args;
    }

    @Override
    protected final void setupActionBar(android.support.v7.app.ActionBar actionBar) {
        ((BaseActivity) getActivity()).setToolbar(mToolbar);
        enableHomeUp();
    }

    @Override
    protected final String getTitle2() {
        return getString(R.string.crop_photo);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The instance survives activity recreation, but onCreateView and onViewCreated still run
        // again for the new activity.
        setRetainInstance(true);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_crop_photo, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mCropView.setCropEnabled(true);
        mCropView.setCropMode(CropImageView.CropMode.FREE);
        // The image is loaded only when the crop view has no bitmap yet.
        if (mCropView.getImageBitmap() == null) {
            // The path is emitted on a new thread, mapped through both functions there, and
            // switched to the main thread only for SetCropImageAction; any error goes to
            // PrintStackTraceAction.
            rx.Observable.just(getFilePath())
                    .subscribeOn(rx.schedulers.Schedulers.newThread())
                    .map(DecodeFileFunction.getInstance())
                    .map(new ScaleBitmapFunction(this))
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new SetCropImageAction(this), PrintStackTraceAction.getInstance());
        }
        // From Lollipop on, the status bar height is added to the top padding, and left and right
        // padding are set to zero. For example, a top padding of 16 with a status bar height of 72
        // becomes 88, and the bottom padding stays as it was.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mCropView.setPadding(0, mCropView.getPaddingTop() + DensityUtils.getStatusBarHeight(getActivity()),
                    0, mCropView.getPaddingBottom());
        }
    }

    private String getFilePath() {
        // If no arguments were set, getArguments() returns null and this call throws.
        return getArguments().getString("file");
    }

    @OnClick(R.id.btn_rotate)
    public void rotate() {
        // Each tap turns the image a further 90 degrees counter-clockwise, so four taps bring it
        // back to the start.
        mCropView.rotateImage(CropImageView.RotateDegrees.ROTATE_M90D);
    }

    @OnClick(R.id.btn_done)
    public void done() {
        // The content is swapped for the progress bar while the crop and save run.
        mProgress.setVisibility(View.VISIBLE);
        mContent.setVisibility(View.GONE);
        // The source file's own Uri is passed as the save target, followed by the crop callback
        // and the save callback; a failure in either step goes to showCropError.
        mCropView.startCrop(Uri.fromFile(new File(getFilePath())),
                new com.isseiaoki.simplecropview.callback.CropCallback() {
                    @Override
                    public final void onError() {
                        showCropError();
                    }
                },
                new com.isseiaoki.simplecropview.callback.SaveCallback() {
                    @Override
                    public final void onSuccess(Uri uri) {
                        // The saved path goes back under the same "file" key used for the input,
                        // in the result intent for the caller's onActivityResult.
                        Intent result = new Intent();
                        result.putExtra("file", uri.getPath());
                        getActivity().setResult(Activity.RESULT_OK, result);
                        getActivity().finish();
                    }

                    @Override
                    public final void onError() {
                        showCropError();
                    }
                });
    }
}
