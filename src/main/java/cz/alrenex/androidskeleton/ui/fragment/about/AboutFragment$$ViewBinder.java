/*
 * Wires click handling for the about screen: bind looks up five required views in the source by
 * resource id and gives each a debouncing listener that forwards to the matching handler method on
 * the target fragment. ButterKnife.bind in BaseFragment.onViewCreated runs this after the layout
 * is inflated.
 */
package cz.alrenex.androidskeleton.ui.fragment.about;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import nhvisions.familycare.R;

/**
 * findRequiredView fails with an error built from the description string when the id is absent
 * from the layout, so every one of these buttons must exist in the inflated view.
 */
public class AboutFragment$$ViewBinder<T extends AboutFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        ((View) finder.findRequiredView(source, R.id.btn_facebook, "method 'facebookClicked'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view) {
                target.facebookClicked();
            }
        });

        ((View) finder.findRequiredView(source, R.id.btn_youtube, "method 'youtubeClicked'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view) {
                target.youtubeClicked();
            }
        });

        ((View) finder.findRequiredView(source, R.id.btn_tumblr, "method 'tumblrClicked'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view) {
                target.tumblrClicked();
            }
        });

        ((View) finder.findRequiredView(source, R.id.btn_alrenex, "method 'alrenexClicked'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view) {
                target.alrenexClicked();
            }
        });

        ((View) finder.findRequiredView(source, R.id.btn_terms, "method 'termsClicked'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view) {
                target.termsClicked();
            }
        });
    }

    /**
     * Nothing to clear, because bind stores no references on the target and only sets listeners on
     * its views.
     */
    @Override
    public void unbind(T target) {
    }
}
