/*
 * Binds the add-doctor form. bind looks up each required view by resource id, casts it to the
 * field's type, stores it on the target, and attaches debouncing click listeners that forward to
 * the fragment's handlers. One button is both stored and clicked, so it is looked up once and
 * reused. unbind clears every stored field but leaves the listeners on the views.
 */
package cz.alrenex.androidskeleton.ui.fragment.contact;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import nhvisions.familycare.R;

public class AddDoctorFragment$$ViewBinder<T extends AddDoctorFragment> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(ButterKnife.Finder finder, T target, Object source) {
		// castView fails with the field description if the found view is not of the declared type,
		// so the layout must use matching widget classes for every id here.
		target.editName = (EditText) finder.castView((View) finder
				.findRequiredView(source, R.id.edit_name, "field 'editName'"), R.id.edit_name, "field 'editName'");
		target.editEmail = (EditText) finder.castView((View) finder
				.findRequiredView(source, R.id.edit_email, "field 'editEmail'"), R.id.edit_email, "field 'editEmail'");
		target.editPhone = (EditText) finder.castView((View) finder
				.findRequiredView(source, R.id.edit_phone, "field 'editPhone'"), R.id.edit_phone, "field 'editPhone'");
		target.editSpecialization = (EditText) finder.castView((View) finder
				.findRequiredView(source, R.id.edit_specialization, "field 'editSpecialization'"), R.id.edit_specialization, "field 'editSpecialization'");
		target.addEditButton = (Button) finder.castView((View) finder
				.findRequiredView(source, R.id.btn_edit_add, "field 'addEditButton'"), R.id.btn_edit_add, "field 'addEditButton'");
		target.addUser = (AutoCompleteTextView) finder.castView((View) finder
				.findRequiredView(source, R.id.edit_add_user, "field 'addUser'"), R.id.edit_add_user, "field 'addUser'");
		target.recyclerView = (RecyclerView) finder.castView((View) finder
				.findRequiredView(source, R.id.view_recycler, "field 'recyclerView'"), R.id.view_recycler, "field 'recyclerView'");
		// One lookup serves both the field and the click listener, which is why the description
		// names both uses for error messages.
		View v_working_time = (View) finder
				.findRequiredView(source, R.id.btn_working_time, "field 'seeWorkingTime' and method 'showWorkingTime'");
		target.seeWorkingTime = (ImageButton) finder
				.castView(v_working_time, R.id.btn_working_time, "field 'seeWorkingTime'");
		// The debouncing listener drops a second tap that arrives before the first click has been
		// processed, so the handler runs once per rapid double tap.
		v_working_time.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public final void doClick(View view) {
				target.showWorkingTime();
			}
		});
		((View) finder
				.findRequiredView(source, R.id.btn_pick, "method 'pickContactClicked'")).setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public final void doClick(View view) {
				target.pickContactClicked();
			}
		});
		((View) finder
				.findRequiredView(source, R.id.btn_take_photo, "method 'takeWorkingTimePhoto'")).setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public final void doClick(View view) {
				target.takeWorkingTimePhoto();
			}
		});
	}

	/**
	 * Leaves these fields null until the next bind, so the fragment holds no references to a
	 * destroyed view tree; touching them in between throws.
	 */
	@Override
	public void unbind(T target) {
		target.editName = null;
		target.editEmail = null;
		target.editPhone = null;
		target.editSpecialization = null;
		target.addEditButton = null;
		target.addUser = null;
		target.recyclerView = null;
		target.seeWorkingTime = null;
	}
}
