/*
 * Hosts the dashboard screen, a scrollable white view that inflates its layout, binds its children
 * and registers itself as the slide button's action listener. A completed slide fades the slide
 * button out and the SOS button in. Only when the fade-out ends does the SOS button get its click
 * listener, which sends an SOS intent. Menu buttons build an intent for a fragment class and pass
 * it, like the SOS intent, to the OnHandleIntentListener set from outside. Until that listener is
 * set, no intent is sent.
 */
package cz.alrenex.androidskeleton.ui.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.Button;
import android.widget.ScrollView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cz.alrenex.androidskeleton.ui.activity.base.BaseFragmentActivity;
import cz.alrenex.androidskeleton.ui.fragment.PremiumFragment;
import cz.alrenex.androidskeleton.ui.fragment.SettingsFragment;
import cz.alrenex.androidskeleton.ui.fragment.about.AboutFragment;
import cz.alrenex.androidskeleton.ui.fragment.contact.DoctorsFragment;
import cz.alrenex.androidskeleton.ui.fragment.family.MyFamilyFragment;
import cz.alrenex.androidskeleton.ui.fragment.tips.TipsFragment;

import nhvisions.familycare.R;

public class DashboardView extends ScrollView implements SlideToActionButton.OnActionListener {

    public static final String CLASS_NAME = DashboardView.class.getName();

    /**
     * Callback through which each intent built here leaves the view; the view never starts an
     * intent itself.
     */
    public interface OnHandleIntentListener {
        void handleIntent(Intent intent);
    }

    @Bind(R.id.btn_slide_to_action)
    public SlideToActionButton slideToAction;

    @Bind(R.id.btn_call_sos)
    public TextDrawableButton callSos;

    @Bind(R.id.btn_my_family)
    public Button myFamilyButton;

    /**
     * Not set on callSos until the slide-to-action animation ends, so the SOS button cannot send
     * before a completed slide.
     */
    private OnClickListener sosClickListener;
    private OnHandleIntentListener intentListener;

    @SuppressWarnings("unused")
    public DashboardView(final Context context) {
        super(context);

        // The one-argument constructor uses SosClickListener and the three-argument one uses
        // SosClickForwarder; both call sendSosIntent on click.
        sosClickListener = SosClickListener.create(this);

        initView();
    }

    @SuppressWarnings("unused")
    public DashboardView(final Context context, final AttributeSet attrs) {
        // Inflation from XML lands here and passes on defStyle 0, so this path also gets the
        // SosClickForwarder.
        this(context, attrs, 0);
    }

    @SuppressWarnings("unused")
    public DashboardView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);

        sosClickListener = SosClickForwarder.create(this);

        initView();
    }

    @Override
    public final void onSlideComplete() {

        // One interpolator instance is shared by the slide button's fade-out and the SOS button's
        // fade-in.
        final TimeInterpolator interpolator = new AccelerateInterpolator();

        slideToAction.animate()
                .alpha(0.0f)
                .setInterpolator(interpolator)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public final void onAnimationEnd(final Animator animation) {
                        super.onAnimationEnd(animation);
                        // GONE rather than merely transparent, so the finished slide button takes
                        // no layout space and receives no touches.
                        slideToAction.setVisibility(GONE);
                        // Enabling the SOS click only here means a tap during the fade-in does
                        // nothing.
                        callSos.setOnClickListener(sosClickListener);
                    }

                    @Override
                    public final void onAnimationStart(final Animator animation1) {
                        super.onAnimationStart(animation1);
                        // Alpha is zeroed before the view becomes visible, so the SOS button does
                        // not flash fully opaque before its fade-in starts.
                        callSos.setAlpha(0.0f);
                        callSos.setVisibility(VISIBLE);
                        callSos.animate()
                                .alpha(1.0f)
                                .setInterpolator(interpolator);
                    }
                });
    }

    @OnClick(R.id.btn_my_family)
    public void showMyFamily() {
        // Each show method does nothing while no intent listener is set, and this check is what
        // keeps launchFragment from dereferencing a null listener.
        if (null != intentListener) {
            launchFragment(MyFamilyFragment.class.getName());
        }
    }

    @OnClick(R.id.btn_contacts)
    public void showContacts() {
        if (null != intentListener) {
            launchFragment(DoctorsFragment.class.getName());
        }
    }

    @OnClick(R.id.btn_settings)
    public void showSettings() {
        if (null != intentListener) {
            launchFragment(SettingsFragment.class.getName());
        }
    }

    @OnClick(R.id.btn_about_app)
    public void showAboutApp() {
        if (null != intentListener) {
            launchFragment(AboutFragment.class.getName());
        }
    }

    @OnClick(R.id.btn_tips)
    public void showTips() {
        if (null != intentListener) {
            launchFragment(TipsFragment.class.getName());
        }
    }

    @OnClick(R.id.btn_premium)
    public void showPremiumFunctions() {
        if (null != intentListener) {
            launchFragment(PremiumFragment.class.getName());
        }
    }

    /**
     * Builds the intent through BaseFragmentActivity.createIntent with the fragment class name and
     * null for the two remaining arguments, then tags it with the MOVE action before passing it
     * on. Callers must check intentListener first, because it is used here without a check.
     */
    private void launchFragment(final String fragmentName) {
        final Intent intent = BaseFragmentActivity.createIntent(getContext(), fragmentName, null, null);
        intent.setAction("nhvisions.familycare.MOVE");

        intentListener.handleIntent(intent);
    }

    final void sendSosIntent() {
        if (null != intentListener) {
            // The SOS intent carries only its action string; no fragment name or extras are
            // attached.
            final Intent intent = new Intent("nhvisions.familycare.CALL_SOS");
            intentListener.handleIntent(intent);
        }
    }

    /**
     * Animates the margin from startMargin to endMargin over the platform's short animation time,
     * with an accelerating curve.
     */
    public final void animateMargin(final int startMargin, final int endMargin) {
        final ValueAnimator animator = ValueAnimator.ofInt(endMargin);
        animator.setInterpolator(new AccelerateInterpolator());
        animator.setDuration(getResources().getInteger(android.R.integer.config_shortAnimTime));
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public final void onAnimationUpdate(final ValueAnimator animation) {
                // The animator's own int value is ignored; each frame derives the margin from the
                // fraction. For example, start 0, end 100 and fraction 0.25 give 25.
                final float animatedFraction = animation.getAnimatedFraction();
                setupTopMargin((int) (startMargin + (endMargin - startMargin) * animatedFraction));

                // Once the fraction reaches 1, the listener removes itself, so the final frame is
                // the last margin update.
                if (animatedFraction >= 1.0f) {
                    animator.removeUpdateListener(this);
                }
            }
        });
        animator.start();
    }

    /**
     * Requires this view's layout params to be MarginLayoutParams; otherwise the cast throws
     * ClassCastException.
     */
    final void setupTopMargin(final int newMargin) {
        final ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) getLayoutParams();
        params.bottomMargin = newMargin;

        setLayoutParams(params);
    }

    private void initView() {
        // The layout is inflated into this view before ButterKnife.bind, because binding looks up
        // the child ids in it and fails for any that are missing.
        inflate(getContext(), R.layout.view_dashboard, this);
        ButterKnife.bind(this);

        setBackgroundColor(Color.WHITE);

        // Registering here makes onSlideComplete the handler for a finished slide.
        slideToAction.setActionListener(this);

        // On Lollipop and later, clearing the state list animator and elevation keeps the SOS
        // button from raising a shadow when pressed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            callSos.setStateListAnimator(null);
            callSos.setElevation(0);
        }
    }

    public void setOnHandleIntentListener(final OnHandleIntentListener intentListener) {
        this.intentListener = intentListener;
    }
}
