/*
 * Connects the fragment's layout views to its fields and sends their clicks to its handler
 * methods. bind looks up each id in source through the finder and casts the view to the field's
 * type. For clickable views it also attaches a listener that calls the matching method on target.
 * unbind nulls the same eleven fields but leaves the click listeners on the views.
 */
package cz.alrenex.androidskeleton.ui.fragment.family;

import android.view.View;

import butterknife.ButterKnife;

import nhvisions.familycare.R;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class AddFamilyMemberFragment$$ViewBinder<T extends AddFamilyMemberFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView raises an error quoting this description string when the id is not in
    // source, so every id listed here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.img_avatar, "field 'avatar'");
    target.avatar = finder.castView(view, R.id.img_avatar, "field 'avatar'");
    view = finder.findRequiredView(source, R.id.edit_name, "field 'name'");
    target.name = finder.castView(view, R.id.edit_name, "field 'name'");
    view = finder.findRequiredView(source, R.id.edit_birthday, "field 'birthday' and method 'pickBirthday'");
    target.birthday = finder.castView(view, R.id.edit_birthday, "field 'birthday'");
    // The debouncing listener ignores rapid repeat taps, so a double tap on the birthday field
    // opens the date picker only once.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public final void doClick(View view) {
          target.pickBirthday();
        }
      });
    view = finder.findRequiredView(source, R.id.edit_height, "field 'height'");
    target.height = finder.castView(view, R.id.edit_height, "field 'height'");
    view = finder.findRequiredView(source, R.id.edit_weight, "field 'weight'");
    target.weight = finder.castView(view, R.id.edit_weight, "field 'weight'");
    view = finder.findRequiredView(source, R.id.edit_blood_type, "field 'bloodType' and method 'pickBloodType'");
    target.bloodType = finder.castView(view, R.id.edit_blood_type, "field 'bloodType'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public final void doClick(View view) {
          target.pickBloodType();
        }
      });
    // This button gets both a field and a click route to editAddAction, which validates the form
    // and starts the save.
    view = finder.findRequiredView(source, R.id.btn_edit_add, "field 'editAddButton' and method 'editAddAction'");
    target.editAddButton = finder.castView(view, R.id.btn_edit_add, "field 'editAddButton'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public final void doClick(View view) {
          target.editAddAction();
        }
      });
    view = finder.findRequiredView(source, R.id.radio_group_gender, "field 'genderRadioGroup'");
    target.genderRadioGroup = finder.castView(view, R.id.radio_group_gender, "field 'genderRadioGroup'");
    view = finder.findRequiredView(source, R.id.edit_nationality, "field 'nationality' and method 'pickNationality'");
    target.nationality = finder.castView(view, R.id.edit_nationality, "field 'nationality'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public final void doClick(View view) {
          target.pickNationality();
        }
      });
    view = finder.findRequiredView(source, R.id.radio_male, "field 'male'");
    target.male = finder.castView(view, R.id.radio_male, "field 'male'");
    view = finder.findRequiredView(source, R.id.radio_female, "field 'female'");
    target.female = finder.castView(view, R.id.radio_female, "field 'female'");
    // The take-photo button is looked up only to attach its listener; it has no field, so unbind
    // has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.btn_take_photo, "method 'takePhoto'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public final void doClick(View view) {
          target.takePhoto();
        }
      });
  }

  /**
   * Clearing the fields stops the fragment from holding on to views after its view is torn down;
   * the listeners set in bind are not removed here.
   */
  @Override public void unbind(T target) {
    target.avatar = null;
    target.name = null;
    target.birthday = null;
    target.height = null;
    target.weight = null;
    target.bloodType = null;
    target.editAddButton = null;
    target.genderRadioGroup = null;
    target.nationality = null;
    target.male = null;
    target.female = null;
  }
}
