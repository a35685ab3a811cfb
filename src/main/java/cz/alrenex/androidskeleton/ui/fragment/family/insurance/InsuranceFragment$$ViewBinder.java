/*
 * Connects InsuranceFragment's view fields and click handlers to its inflated layout through
 * ButterKnife's Finder. bind looks up each id, casts the view to the field's type and assigns it
 * on the target, and puts debouncing click listeners on three buttons that call seePhoto,
 * editButtonClicked and takePhoto. unbind sets the same view fields back to null, so the fragment
 * holds no views after unbinding.
 */
package cz.alrenex.androidskeleton.ui.fragment.family.insurance;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import nhvisions.familycare.R;

public class InsuranceFragment$$ViewBinder<T extends InsuranceFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with the given description when the id is missing, so the fragment
    // layout must contain every id looked up here.
    view = finder.findRequiredView(source, android.R.id.list, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, android.R.id.list, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.view_detail, "field 'detail'");
    target.detail = view;
    view = finder.findRequiredView(source, R.id.txt_name, "field 'name'");
    target.name = finder.castView(view, R.id.txt_name, "field 'name'");
    view = finder.findRequiredView(source, R.id.txt_address, "field 'address'");
    target.address = finder.castView(view, R.id.txt_address, "field 'address'");
    view = finder.findRequiredView(source, R.id.txt_code, "field 'code'");
    target.code = finder.castView(view, R.id.txt_code, "field 'code'");
    view = finder.findRequiredView(source, R.id.txt_phone, "field 'phone'");
    target.phone = finder.castView(view, R.id.txt_phone, "field 'phone'");
    view = finder.findRequiredView(source, R.id.txt_email, "field 'email'");
    target.email = finder.castView(view, R.id.txt_email, "field 'email'");
    view = finder.findRequiredView(source, R.id.txt_web, "field 'web'");
    target.web = finder.castView(view, R.id.txt_web, "field 'web'");
    // btn_see is both a field and a click target, so one lookup serves both.
    view = finder.findRequiredView(source, R.id.btn_see, "field 'see' and method 'seePhoto'");
    target.see = finder.castView(view, R.id.btn_see, "field 'see'");
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread, so a fast double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.seePhoto();
      }
    });
    // btn_edit and btn_take_photo have handlers but no fields, which is why unbind does not touch
    // them.
    view = finder.findRequiredView(source, R.id.btn_edit, "method 'editButtonClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.editButtonClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_take_photo, "method 'takePhoto'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.takePhoto();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.recyclerView = null;
    target.detail = null;
    target.name = null;
    target.address = null;
    target.code = null;
    target.phone = null;
    target.email = null;
    target.web = null;
    target.see = null;
  }
}
