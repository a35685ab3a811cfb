/*
 * A slide-to-confirm control: a rounded rectangle holding a draggable handle image and a label.
 * Styled attributes set its background color, corner radius, handle image and label text. A touch
 * listener on the handle fades the label out on press and clamps the handle's x to a track while
 * dragging. On release it either slides the handle back to startX or, past half the width,
 * notifies the OnActionListener and shrinks the handle away. startX is measured on the first
 * pre-draw and stays 0 until then.
 */
package cz.alrenex.androidskeleton.ui.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cz.alrenex.androidskeleton.res.StyleableAttrs;
import nhvisions.familycare.R;

public class SlideToActionButton extends FrameLayout {

    public static final String CLASS_NAME = SlideToActionButton.class.getName();

    public interface OnActionListener {
        void onSlideComplete();
    }

    @Bind(R.id.img_handle)
    public ImageView handle;

    @Bind(R.id.txt_text)
    TextView buttonText;

    /**
     * The handle's offset from this view's left, from window coordinates on the first pre-draw. It
     * is both the return position and the lower drag bound.
     */
    public int startX;

    private OnActionListener actionListener;

    @SuppressWarnings("unused")
    public SlideToActionButton(Context context) {
        super(context);
        initAttributes(context, null, 0, 0);
    }

    @SuppressWarnings("unused")
    public SlideToActionButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @SuppressWarnings("unused")
    public SlideToActionButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs, defStyleAttr, 0);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public SlideToActionButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initAttributes(context, attrs, defStyleAttr, defStyleRes);
    }

    private void initAttributes(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // Inflating and binding come first because the attribute code below writes into handle and
        // buttonText.
        inflate(context, R.layout.view_slide_to_action, this);
        ButterKnife.bind(this);

        // Indexes 0 to 3 below are read as corner radius, color, handle image and label text from
        // the SlideToActionButton styleable array.
        final TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableAttrs.SlideToActionButton, defStyleAttr, defStyleRes);
        final GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.RECTANGLE);
        try {
            shape.setColor(typedArray.getColor(1, 0xDBE3EB));
            shape.setCornerRadius(typedArray.getDimensionPixelSize(0, 0));
            final int res = typedArray.getResourceId(2, 0);
            // A resource id of 0 means the attribute is absent, so the handle keeps the layout's
            // own image.
            if (res > 0) {
                handle.setImageResource(res);
            }
            final String str = typedArray.getString(3);
            buttonText.setText(str);
        } catch (Exception ignored) {
            shape.setColor(0xDBE3EB);
        } try {
            shape.setCornerRadius(typedArray.getDimensionPixelSize(0, 0));
            int res = typedArray.getResourceId(2, 0);
            if (res > 0) {
                handle.setImageResource(res);
            }
            String str = typedArray.getString(3);
            buttonText.setText(str);
        } catch (Exception ignored) {
            shape.setCornerRadius(0);
        } try {
            String str = typedArray.getString(3);
            buttonText.setText(str);
        } catch (Exception ignored) {

        }

        // Recycled only after all three blocks have finished reading from it.
        typedArray.recycle();

        // setBackground is only available from API 16
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            setBackground(shape);
        } else {
            setBackgroundDrawable(shape);
        }

        // Field initializers run right after the super constructor, so touchListener is already
        // non-null when it is attached here.
        handle.setOnTouchListener(touchListener);

        handle.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public final boolean onPreDraw() {
                // Removed on the first call, so startX is measured only once.
                handle.getViewTreeObserver().removeOnPreDrawListener(this);

                final int parentLeft = getLeft();
                final int[] location = new int[2];
                handle.getLocationInWindow(location);
                final int handleX = location[0];
                // For example, a left of 40 and the handle at window x 56 give startX 16.
                startX = handleX - parentLeft;

                // Returning false cancels drawing for this one frame; the next pass draws with the
                // listener gone.
                return false;
            }
        });
    }

    /**
     * Returning true for every action keeps the whole gesture on the handle, so MOVE and UP events
     * reach this listener.
     */
    private OnTouchListener touchListener = new OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN: {

                    // The label fades out over 350 ms while the handle is held.
                    buttonText.animate()
                            .alpha(0.0f)
                            .setDuration(350)
                            .start();
                    break;
                }

                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL: {

                    buttonText.animate()
                            .alpha(1.0f)
                            .setDuration(350)
                            .start();

                    float value = v.getX();
                    // Handle x as a fraction of this view's width. For example, x 300 in a 500 px
                    // wide view gives 0.6, which completes the action.
                    final float target = value / getWidth();
                    // A release before the middle, or a cancelled gesture, slides the handle back to
                    // startX; any later release completes the action.
                    if (target < 0.5f || event.getAction() == MotionEvent.ACTION_CANCEL) {
                        v.animate()
                                .x(startX)
                                .setDuration(350)
                                .start();

                    } else {
                        if (null != actionListener) {
                            actionListener.onSlideComplete();
                        }

                        // After notifying, the handle shrinks to zero scale with an accelerating
                        // curve; nothing in this class restores it.
                        handle.animate()
                                .scaleX(0.0f)
                                .scaleY(0.0f)
                                .setInterpolator(new AccelerateInterpolator());
                    }
                    break;
                }

                case MotionEvent.ACTION_MOVE: {
                    // Upper bound for the handle's x. For example, right 500, handle width 60 and
                    // startX 10 give 500 - 60 - 30 = 410.
                    final int smallerThanParent = (getRight() - handle.getWidth() - startX * 3);
                    // The finger's raw x minus this view's left and startX is clamped between
                    // startX and that bound. For example, raw x 200 with left 40 and startX 10
                    // gives 150.
                    v.setX(Math.max(startX, Math.min((event.getRawX() - getLeft()) - startX,smallerThanParent)));
                    break;
                }
            }

            return true;
        }
    };

    public void setActionListener(OnActionListener actionListener) {
        this.actionListener = actionListener;
    }
}
