/*
 * Draws a circular BMI gauge. A handle sits on a ring at an angle derived from the BMI value, and
 * a label shows the value with its last digit in a smaller size. Positioning needs the measured
 * size of the handle's parent, so it waits for the first pre-draw pass. After that first pass,
 * angle and size changes move the handle at once. setBmiValue turns a BMI value into an angle
 * through four piecewise-linear bands, and setHandleAngle stores the angle and triggers the
 * repositioning.
 */
package cz.alrenex.androidskeleton.ui.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cz.alrenex.androidskeleton.utils.DensityUtils;

import java.util.Locale;

import nhvisions.familycare.R;

public class BMIView extends FrameLayout {

  public static final String TAG = BMIView.class.getName();

  @Bind(R.id.img_ring) ImageView ring;
  @Bind(R.id.img_handle) ImageView handle;
  @Bind(R.id.txt_bmi) TextView label;

  /**
   * Reused Point holding the handle centre in the parent's coordinates, recomputed on every
   * layoutHandle call.
   */
  Point handlePosition = new Point();

  /**
   * Holds the angle in degrees, shifted by -90. With screen y pointing down, -90 puts the handle
   * straight above the centre, so a public angle of 0 means the top of the ring.
   */
  private int handleAngle = -90;
  /**
   * Becomes true after the first pre-draw. From then on, measurements are valid and the handle can
   * move immediately.
   */
  private boolean hasLaidOut = false;

  public BMIView(Context context) {
    super(context);
    init(context);
  }

  public BMIView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public BMIView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(context);
  }

  @TargetApi(Build.VERSION_CODES.LOLLIPOP)
  public BMIView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    init(context);
  }

  @Override
  protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, w, oldw, oldh);
    // A size change alters the ring radius, so the handle position is recomputed.
    scheduleHandleLayout();
  }

  private void init(Context context) {
    inflate(context, R.layout.view_bmi, this);
    ButterKnife.bind(this);

    GradientDrawable background = new GradientDrawable();
    background.setColor(0xFFE1F1FC);
    background.setShape(GradientDrawable.OVAL);
    BitmapDrawable handleDrawable = (BitmapDrawable) android.support.v4.content.ContextCompat.getDrawable(context, R.drawable.ic_bmi_handle);

    // setBackground exists only from API 16. Older devices use the deprecated
    // setBackgroundDrawable.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
      ring.setBackground(background);
    } else {
      ring.setBackgroundDrawable(background);
    }

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
      handle.setBackground(handleDrawable);
    } else {
      handle.setBackgroundDrawable(handleDrawable);
    }

    // Runs during construction, before any layout, so this always takes the pre-draw path.
    scheduleHandleLayout();
  }

  /**
   * Before the first draw, the measured sizes are zero. A one-shot pre-draw listener therefore
   * runs layoutHandle once they exist. Each call made before that draw adds its own listener.
   */
  private void scheduleHandleLayout() {
    if (hasLaidOut) {
      layoutHandle();
    } else {
      getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
        @Override
        public boolean onPreDraw() {
          // Removing the listener first makes it fire once. Returning true lets the frame draw.
          getViewTreeObserver().removeOnPreDrawListener(this);
          hasLaidOut = true;
          layoutHandle();
          return true;
        }
      });
    }
  }

  private void layoutHandle() {
    double angleRad = Math.toRadians(handleAngle);
    // calculate handle's center coordinates
    Point handlePosition = this.handlePosition;
    if (handlePosition != null) {
      ViewGroup ringParent = (ViewGroup)handle.getParent();
      int handleSize = DensityUtils.dpToPx(getContext(), 8);
      int handleRadius = handleSize / 2;
      // Example: a 200x200 px parent at density 2 gives handleSize 16 and handleRadius 8, so
      // radius = 100-24 = 76. At angle -90, x = 100 and y = 100-76 = 24.
      int radius = Math.min(ringParent.getMeasuredWidth(), ringParent.getMeasuredHeight()) / 2 - 3 * handleRadius;
      handlePosition.x = (int)(ringParent.getMeasuredWidth() / 2 + radius * Math.cos(angleRad));
      handlePosition.y = (int)(ringParent.getMeasuredHeight() / 2 + radius * Math.sin(angleRad));
    }

    // set outer coordinates
    handle.setX(handlePosition.x - handle.getMeasuredWidth() / 2);
    // setX and setY take the top-left corner, so half the handle's measured size is subtracted
    // from its centre.
    handle.setY(handlePosition.y - handle.getMeasuredHeight() / 2);
  }

  public void setHandleAngle(int angle) {
    handleAngle = angle - 90;
    scheduleHandleLayout();
  }

  public void setBmiValue(double bmi) {

    // -1 is the value used for no BMI. The handle goes to the top and the label shows "???".
    if (bmi == -1) {
      setHandleAngle(0);
      label.setText("???");
    } else {
      int from;
      int to;
      float bmiFrom;
      float bmiTo;

      // Each band maps a BMI range linearly onto an angle range. Below 30 the angles end near 259,
      // and from 30 they start at 279, so values between 259 and 279 are never produced.
      if (bmi <= 18.5) {
        from = 0;
        to = 92;
        bmiFrom = 15;
        bmiTo = 18.5f;
      } else if (bmi < 25) {
        from = 92;
        to = 205;
        bmiFrom = 18.5f;
        bmiTo = 25;
      } else if (bmi < 30) {
        from = 205;
        to = 259;
        bmiFrom = 25;
        bmiTo = 30;
      } else {
        from = 279;
        to = 358;
        bmiFrom = 30;
        bmiTo = 40;
      }

      // values outside the scale stick to its ends
      int angle;
      // Outside 15–40 the formula would give angles beyond the scale, so the handle is pinned to 0
      // or 358.
      if (bmi < 15) {
        angle = 0;
      } else if (bmi >= 40) {
        angle = 358;
      } else {
        double percent = (bmi - bmiFrom) / (bmiTo - bmiFrom);
        // Example: BMI 22 falls in the 18.5–25 band. percent = 3.5/6.5 ≈ 0.538, and 0.538*113
        // truncates to 60, so the angle is 152.
        angle = (int) (percent * (to - from)) + from;
      }
      setHandleAngle(angle);

      // The value is formatted to one decimal in the default locale, so some locales use a comma
      // separator.
      Spannable text = new SpannableString(String.format(Locale.getDefault(), "%.1f", bmi));
      int smaller = getResources().getDimensionPixelSize(R.dimen.smaller_text_size);
      // The span shrinks only the final character, the decimal digit. For example, "22.0" is drawn
      // with a smaller "0".
      text.setSpan(new AbsoluteSizeSpan(smaller), text.length() - 1, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      label.setText(text);
    }
  }
}
