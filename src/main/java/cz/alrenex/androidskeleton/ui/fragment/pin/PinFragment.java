/*
 * Base class for the PIN screens. It inflates a shared frame, nests each subclass's own layout
 * inside the frame's scroll container, shows or hides the title, and lets subclasses turn on the
 * positive and neutral buttons. Subclasses supply getLayoutId and getTitle2 and call the button
 * setters from their own onViewCreated after super. The frame's minimum width is 90% of the screen
 * width in portrait and of the height otherwise.
 */
package cz.alrenex.androidskeleton.ui.fragment.pin;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;

import cz.alrenex.androidskeleton.ui.fragment.base.PresenterFragment;

import nhvisions.familycare.R;

import nucleus.presenter.RxPresenter;

public abstract class PinFragment<P extends RxPresenter> extends PresenterFragment<P> {

  public static final String TAG = PinFragment.class.getName();
  /**
   * Package-private so the binders in this package can assign these fields.
   */
  @Bind(R.id.btn_positive) Button positiveButton;
  @Bind(R.id.btn_neutral) Button neutralButton;
  @Bind(R.id.btn_negative) Button negativeButton;
  @Bind(R.id.txt_title) TextView title;

  @Nullable
  @Override
  public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_pin, container, false);
    // layout_container must be a ScrollView in fragment_pin, or the cast fails.
    ScrollView layoutContainer = (ScrollView) view.findViewById(R.id.layout_container);
    // With attachToRoot true, the content joins the ScrollView directly. A ScrollView accepts one
    // direct child, so each content layout needs a single root.
    inflater.inflate(getLayoutId(), layoutContainer, true);
    return view;
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    String titleText = getTitle2();
    // TextUtils.isEmpty treats both null and "" as empty, and either one hides the title.
    if (TextUtils.isEmpty(titleText)) {
      title.setVisibility(View.GONE);
    } else {
      title.setVisibility(View.VISIBLE);
      title.setText(titleText);
    }
    // Example: portrait with widthPixels 1080 gives 972; landscape with heightPixels 1081 gives
    // 972.9, which the cast truncates to 972.
    int minWidth = getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT ? (int) (getResources().getDisplayMetrics().widthPixels * 0.9) :
        (int) (getResources().getDisplayMetrics().heightPixels * 0.9);
    view.setMinimumWidth(minWidth);
  }


  /**
   * onCreateView nests this layout into the frame's scroll container.
   */
  protected abstract int getLayoutId();

  /**
   * The label comes from resId here, while the neutral button always uses the cancel string.
   */
  protected final void setPositiveButton(@StringRes int resId, View.OnClickListener listener) {
    configureButton(positiveButton, resId, listener);
  }

  protected final void setNeutralButton(View.OnClickListener listener) {
    configureButton(neutralButton, R.string.cancel, listener);
  }

  /**
   * The parent is made visible too, because a visible button inside a hidden container still stays
   * hidden. No helper here configures negativeButton.
   */
  private static void configureButton(Button button, @StringRes int textId, View.OnClickListener listener) {
    button.setVisibility(View.VISIBLE);
    ((View)button.getParent()).setVisibility(View.VISIBLE);
    button.setText(textId);
    button.setOnClickListener(listener);
  }
}
