/*
 * Wires DashboardView to its inflated layout. bind looks up each required view by id in source,
 * stores three of them in the target's public fields and attaches debounced click listeners that
 * call the target's matching show methods. unbind nulls those three fields. The string passed with
 * each lookup only labels the field or method in the error ButterKnife raises when a view is
 * missing.
 */
package cz.alrenex.androidskeleton.ui.view;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import nhvisions.familycare.R;

public class DashboardView$$ViewBinder<T extends DashboardView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_slide_to_action, "field 'slideToAction'");
    target.slideToAction = finder.castView(view, R.id.btn_slide_to_action, "field 'slideToAction'");
    view = finder.findRequiredView(source, R.id.btn_call_sos, "field 'callSos'");
    target.callSos = finder.castView(view, R.id.btn_call_sos, "field 'callSos'");
    // One lookup serves both the myFamilyButton field and the showMyFamily click handler.
    view = finder.findRequiredView(source, R.id.btn_my_family, "field 'myFamilyButton' and method 'showMyFamily'");
    target.myFamilyButton = finder.castView(view, R.id.btn_my_family, "field 'myFamilyButton'");
    // DebouncingOnClickListener ignores clicks that arrive before the main thread re-enables it
    // after a click, so a rapid double tap calls showMyFamily once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.showMyFamily();
      }
    });
    // From here on, the views are needed only for their click handlers. No field is assigned, so
    // unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.btn_contacts, "method 'showContacts'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.showContacts();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_settings, "method 'showSettings'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.showSettings();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_about_app, "method 'showAboutApp'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.showAboutApp();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_tips, "method 'showTips'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.showTips();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_premium, "method 'showPremiumFunctions'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.showPremiumFunctions();
      }
    });
  }

  /**
   * Only the three field-backed views are cleared here; the click listeners stay attached to their
   * views.
   */
  @Override public void unbind(T target) {
    target.slideToAction = null;
    target.callSos = null;
    target.myFamilyButton = null;
  }
}
