/*
 * Shows the BMI of a family member's card on a gauge view, with four labels each marked by a
 * coloured dot. The card arrives in the fragment arguments, which newInstance sets. onCreate reads
 * it and subscribes the presenter to the repository's version of that card, mapped through
 * CardTransformer and delivered on the main thread. onViewCreated records whether the view is
 * being restored. showBmi, the BmiView entry point for the value, uses that flag to choose between
 * animating the gauge and setting it at once.
 */
package cz.alrenex.androidskeleton.ui.fragment.family;

import android.animation.ValueAnimator;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import butterknife.Bind;

import cz.alrenex.androidskeleton.domain.model.Card;
import cz.alrenex.androidskeleton.mvp.presenter.BmiPresenter;
import cz.alrenex.androidskeleton.mvp.presenter.CardTransformer;
import cz.alrenex.androidskeleton.mvp.presenter.SubscribeCallAction;
import cz.alrenex.androidskeleton.mvp.presenter.ErrorPrintAction2;
import cz.alrenex.androidskeleton.mvp.presenter.base.SubscribeOnMainFunc;
import cz.alrenex.androidskeleton.mvp.view.BmiView;
import cz.alrenex.androidskeleton.ui.fragment.base.PresenterFragment;
import cz.alrenex.androidskeleton.ui.view.BMIView;
import cz.alrenex.androidskeleton.utils.DensityUtils;

import nhvisions.familycare.R;

@nucleus.factory.RequiresPresenter(BmiPresenter.class)
public class BMIFragment extends PresenterFragment<BmiPresenter> implements BmiView {

    public static final String TAG = BMIFragment.class.getName();
    /**
     * True when the view was rebuilt from saved state. showBmi reads it so that a restored screen
     * does not replay the gauge animation.
     */
    private boolean hasSavedState;

    @Bind(R.id.view_bmi)
    BMIView bmiView;
    @Bind(R.id.txt_low_weight)
    TextView lowWeight;
    @Bind(R.id.txt_normal_weight)
    TextView normalWeight;
    @Bind(R.id.txt_high_weight)
    TextView highWeight;
    @Bind(R.id.txt_ultra_high_weight)
    TextView ultraHighWeight;

    @Override
    protected final void setupActionBar(android.support.v7.app.ActionBar actionBar) {
    }

    @Override
    protected final String getTitle2() {
        return null;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_bmi, container, false);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments come from newInstance. Without a bundle, getArguments() returns null and
        // this line throws.
        Card card = getArguments().getParcelable("arg_card");
        // With no card nothing is subscribed, so showBmi is not driven from here and the gauge
        // keeps its initial state.
        if (card != null) {
            BmiPresenter presenter = presenterHolder.getPresenter();
            String id = card.getId();
            presenter.add(presenter.repository.getCard(id).map(new CardTransformer(presenter))
                    .compose(SubscribeOnMainFunc.getInstance()).compose(presenter.deliverLatestCache())
                    .subscribe(new SubscribeCallAction(presenter), ErrorPrintAction2.getInstance()));
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        hasSavedState = savedInstanceState != null;

        // setCompoundDrawables draws each dot using the bounds it already has, rather than its
        // intrinsic size. That is why createIndicator sets explicit bounds.
        lowWeight.setCompoundDrawables(createIndicator(0xFF0096FF), null, null, null);
        normalWeight.setCompoundDrawables(createIndicator(0xFF7DF100), null, null, null);
        highWeight.setCompoundDrawables(createIndicator(0xFFFF9C00), null, null, null);
        ultraHighWeight.setCompoundDrawables(createIndicator(0xFFEE1946), null, null, null);
    }

    @Override
    public final void showBmi(double bmi) {
        // On a fresh view the gauge counts up from 0 to the value over 2500 ms, slowing toward the
        // end. For example, a BMI of 22.5 animates from 0.0 to 22.5.
        if (!hasSavedState) {
            final ValueAnimator animation = ValueAnimator.ofFloat(0.0f, (float) bmi);
            animation.setInterpolator(new DecelerateInterpolator());
            animation.setDuration(2500L);
            animation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public final void onAnimationUpdate(ValueAnimator animator) {
                    // The listener removes itself once the fraction reaches 1. The value is still
                    // applied afterwards, so the last frame sets the exact final BMI.
                    if (animator.getAnimatedFraction() >= 1.0f) {
                        animation.removeUpdateListener(this);
                    }
                    // getAnimatedValue() returns a boxed Float for an ofFloat animator. The cast
                    // unboxes it.
                    bmiView.setBmiValue((float) animator.getAnimatedValue());
                }
            });
            animation.start();
        } else {
            bmiView.setBmiValue(bmi);
        }
    }

    /**
     * Creates the fragment with the card stored under "arg_card", the key that onCreate reads
     * back.
     */
    public static Fragment newInstance(Card card) {
        Fragment fragment = new BMIFragment();
        final Bundle bundle = new Bundle();
        bundle.putParcelable("arg_card", card);
        fragment.setArguments(bundle);
        return fragment;
    }

    // Round colour marker drawn beside a weight label
    private GradientDrawable createIndicator(int color) {
        final GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        // 8 dp is converted to pixels for the current density. Both the size and the bounds use
        // it, so the dot appears as a circle of that diameter.
        final int dimension = DensityUtils.dpToPx(getContext(), 8);
        drawable.setSize(dimension, dimension);
        drawable.setBounds(0, 0, dimension, dimension);
        drawable.setColor(color);
        return drawable;
    }
}
