/*
 * Shows a swipeable pager of tips with a circle indicator beneath it. TipPagerAdapter reads
 * parallel title, text and image arrays from resources and builds one TipDetailFragment per index.
 * A new adapter is made each time the view is created, and the image TypedArray it holds is
 * recycled when the view is destroyed. ScalePageTransformer shrinks and fades pages as they move
 * away from the centre.
 */
package cz.alrenex.androidskeleton.ui.fragment.tips;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;

import com.viewpagerindicator.CirclePageIndicator;

import cz.alrenex.androidskeleton.ui.fragment.base.BaseFragment;

import nhvisions.familycare.R;

public class TipsFragment extends BaseFragment {

  public static final String TAG = TipsFragment.class.getName();

  @Bind(R.id.view_pager) ViewPager viewPager;
  @Bind(R.id.view_indicator) CirclePageIndicator indicator;

  private TipPagerAdapter pagerAdapter;

  @Override
  protected String getTitle2() {
    return getString(R.string.tips);
  }

  @Override
  protected void setupActionBar(android.support.v7.app.ActionBar actionBar) {
    enableHomeUp();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    return inflater.inflate(R.layout.frament_tips, container, false);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    pagerAdapter = new TipPagerAdapter(getContext(), getChildFragmentManager());
    // ViewPager raises any limit below 1 to 1, so one page on each side is still kept.
    viewPager.setOffscreenPageLimit(0);
    viewPager.setAdapter(pagerAdapter);
    // Passing true draws pages in reverse order, so the centred page is drawn above its shrinking
    // neighbours.
    viewPager.setPageTransformer(true, new ScalePageTransformer());
    // CirclePageIndicator requires the pager to already have an adapter, so this call must come
    // after setAdapter.
    indicator.setViewPager(viewPager);
  }

  @Override
  public void onDestroyView() {
    // Recycling returns the TypedArray to the framework. After this, getItem must not run on this
    // adapter, which is why onViewCreated builds a fresh adapter each time.
    pagerAdapter.images.recycle();
    super.onDestroyView();
  }

  final class ScalePageTransformer implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.85f;
    private static final float MIN_ALPHA = 0.5f;

    @Override
    public void transformPage(View view, float position) {
      int pageWidth = view.getWidth();
      int pageHeight = view.getHeight();

      // A position below -1 means the page lies wholly off screen to the left, so it is hidden.
      if (position < -1) {
        view.setAlpha(0);

      } else if (position <= 1) {
        // Calculate scale and alpha
        float scaleFactor = Math.max(MIN_SCALE, 1 - Math.abs(position));
        // Example: with position 0.1, scaleFactor is 0.9. On a 1000x1600 page that gives
        // vertMargin 80 and horzMargin 50, so at a positive position the translation is -50+40 =
        // -10.
        float vertMargin = pageHeight * (1 - scaleFactor) / 2;
        float horzMargin = pageWidth * (1 - scaleFactor) / 2;

        // Translate view to make up for the smaller scale
        if (position < 0) {
          view.setTranslationX(horzMargin - vertMargin / 2);
        } else {
          view.setTranslationX(-horzMargin + vertMargin / 2);
        }

        // Scale the page down (between MIN_SCALE and 1)
        view.setScaleX(scaleFactor);
        view.setScaleY(scaleFactor);

        // Fade the page relative to its size
        float alpha = (((scaleFactor - MIN_SCALE) / (1 - MIN_SCALE)) * (1 - MIN_ALPHA))
            + MIN_ALPHA;
        // The alpha maps scale 0.85–1 onto 0.5–1. For scale 0.9 this gives (0.05/0.15)*0.5+0.5 ≈
        // 0.67.
        view.setAlpha(alpha);

      } else {
        // This page is way off-screen to the right
        view.setAlpha(0);

      }
    }
  }

  final class TipPagerAdapter extends FragmentPagerAdapter {

    private final String[] titles;
    private final String[] texts;
    /**
     * The adapter keeps this array open so getItem can read image ids lazily, and the fragment
     * recycles it in onDestroyView.
     */
    final TypedArray images;

    public TipPagerAdapter(Context context, FragmentManager fragmentManager) {
      super(fragmentManager);
      titles = context.getResources().getStringArray(R.array.tips_titles);
      texts = context.getResources().getStringArray(R.array.tips_texts);
      images = TipsFragment.this.getResources().obtainTypedArray(R.array.tips_images);
    }

    @Override
    public Fragment getItem(int position) {
      // getResourceId falls back to 0 when the entry at this index is not a resource reference.
      return TipDetailFragment.newInstance(titles[position], texts[position],
          images.getResourceId(position, 0));
    }

    @Override
    public int getCount() {
      // The count is the shorter of the title and text arrays, so a surplus entry in either one is
      // never shown. The image array is not part of the count.
      return Math.min(titles.length, texts.length);
    }
  }
}
