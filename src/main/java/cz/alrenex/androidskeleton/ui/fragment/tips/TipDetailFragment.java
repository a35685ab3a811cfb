/*
 * Shows one tip: a title and a body, both rendered from HTML, plus an image resource. All three
 * are read from the arguments bundle that newInstance builds. Because the values come from
 * arguments rather than constructor fields, they survive the fragment being re-created. The view
 * fields are bound after onCreateView inflates the layout, and onViewCreated fills them.
 */
package cz.alrenex.androidskeleton.ui.fragment.tips;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import cz.alrenex.androidskeleton.ui.fragment.base.BaseFragment;

import nhvisions.familycare.R;

public class TipDetailFragment extends BaseFragment {

  public static final String TAG = TipDetailFragment.class.getName();

  private static final String ARG_TITLE = "arg_title";
  private static final String ARG_TEXT = "arg_text";
  private static final String ARG_IMAGE_RES = "arg_image_res";

  @Bind(R.id.txt_title) TextView title;
  @Bind(R.id.txt_text) TextView text;
  @Bind(R.id.img_image) ImageView imageView;

  /**
   * Returns no title and leaves the action bar unchanged. A tip page is hosted inside
   * TipsFragment's pager, which sets the screen title itself.
   */
  @Override
  protected String getTitle2() {
    return null;
  }

  @Override
  protected void setupActionBar(android.support.v7.app.ActionBar actionBar) {

  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_tip_detail, container, false);
  }

  @Override
  public void onPause() {
    super.onPause();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Values stored with putCharSequence are read back with getString. This yields the text when
    // the stored object is a String, as the ones from TipsFragment's string arrays are.
    Spanned titleText = Html.fromHtml(getArguments().getString(ARG_TITLE));
    title.setText(titleText);
    Spanned contentText = Html.fromHtml(getArguments().getString(ARG_TEXT));
    // LinkMovementMethod makes the links in the HTML body tappable. Without it, the spans would
    // only be drawn.
    text.setMovementMethod(LinkMovementMethod.getInstance());
    text.setText(contentText);
    // getInt returns 0 when the argument is absent.
    int imageResId = getArguments().getInt(ARG_IMAGE_RES);
    imageView.setImageResource(imageResId);
  }

  @Override
  public void onResume() {
    super.onResume();
  }

  /**
   * Packs the three values into the arguments bundle rather than into fields, so the framework
   * restores them when it re-creates the fragment.
   */
  public static Fragment newInstance(CharSequence title, CharSequence text, int imageResource) {
    TipDetailFragment fragment = new TipDetailFragment();
    Bundle args = new Bundle();
    args.putCharSequence(ARG_TITLE, title);
    args.putCharSequence(ARG_TEXT, text);
    args.putInt(ARG_IMAGE_RES, imageResource);
    fragment.setArguments(args);
    return fragment;
  }
}
