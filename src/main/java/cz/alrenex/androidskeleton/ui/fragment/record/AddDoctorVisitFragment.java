/*
 * A form screen that adds or edits a doctor visit on a card. onCreate demands a card argument and
 * passes it to the presenter. onViewCreated binds the views and turns the read-only date field
 * into a trigger for a date picker. The date picker's result opens a time picker, and both results
 * accumulate in the shared calendar and are echoed into the date field. The save menu item
 * validates the form, then builds the visit and saves it through the presenter's streams.
 * Presenter callbacks showProgress, hideProgress, showEmpty and showDoctorList report back into
 * this view.
 */
package cz.alrenex.androidskeleton.ui.fragment.record;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;

import cz.alrenex.androidskeleton.domain.error.DoctorVisitError;
import cz.alrenex.androidskeleton.domain.model.Card;
import cz.alrenex.androidskeleton.domain.model.Doctor;
import cz.alrenex.androidskeleton.domain.model.DoctorVisit;
import cz.alrenex.androidskeleton.mvp.presenter.BmiFunction;
import cz.alrenex.androidskeleton.mvp.presenter.DoctorBindAction;
import cz.alrenex.androidskeleton.mvp.presenter.DoctorErrorAction;
import cz.alrenex.androidskeleton.mvp.presenter.DoctorVisitPresenter;
import cz.alrenex.androidskeleton.mvp.presenter.base.SubscribeOnMainFunc;
import cz.alrenex.androidskeleton.mvp.view.DoctorView;
import cz.alrenex.androidskeleton.ui.adapter.DoctorAdapter;
import cz.alrenex.androidskeleton.ui.fragment.base.PresenterFragment;
import cz.alrenex.androidskeleton.ui.fragment.dialog.TimePickerDialogFragment;
import cz.alrenex.androidskeleton.utils.InputFieldUtils;
import cz.alrenex.androidskeleton.utils.TimestampUtils;
import nucleus.factory.RequiresPresenter;
import nhvisions.familycare.R;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Nucleus supplies a DoctorVisitPresenter, and presenterHolder returns it; the save path reads its
 * card, visit and services.
 */
@RequiresPresenter(DoctorVisitPresenter.class)
public class AddDoctorVisitFragment extends PresenterFragment<DoctorVisitPresenter> implements DoctorView {
    public static final String TAG = AddDoctorVisitFragment.class.getName();
	@Bind(R.id.edit_name)
	public AutoCompleteTextView name;
	@Bind(R.id.edit_label)
	public EditText label;
	@Bind(R.id.edit_date)
	EditText date;
	/**
	 * Holds the picked date and time; its text in the date field is written only by updateDate and
	 * updateDateTime, and save reads it only when that text is non-empty.
	 */
	public Calendar calendar = Calendar.getInstance();
	/**
	 * Both formats follow the device's default locale.
	 */
	private DateFormat dateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM);
	private DateFormat timeFormat = DateFormat.getTimeInstance(DateFormat.SHORT);

	/**
	 * Builds only the argument bundle, not the fragment; arg_card must be present or onCreate
	 * throws.
	 */
	public static Bundle newInstance(DoctorVisit visit, Card card) {
		final Bundle args = new Bundle();
		args.putParcelable("arg_visit", visit);
		args.putParcelable("arg_card", card);
		return args;
	}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A card is needed because a new visit takes its card id from presenter.card at save time.
        if (getArguments() == null || !getArguments().containsKey("arg_card")) {
            throw new IllegalArgumentException("You have to setup card");
        }
        presenterHolder.getPresenter().card = getArguments().getParcelable("arg_card");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        label.setOnEditorActionListener(DoctorVisitEditorActionListener.create(this));
        // Without focus the keyboard never opens here, so the text can only come from the pickers
        // started by the click listener.
        date.setFocusable(false);
        date.setOnClickListener(DoctorVisitDateClickListener.create(this));
    }

    @Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request code 0 is the date picker and 1 the time picker; cancelled results or other
		// codes fall through to the superclass.
		if (resultCode == Activity.RESULT_OK) {
			if (requestCode == 0) {
				int year = data.getIntExtra("extra_year", 0);
				int month = data.getIntExtra("extra_month", 0);
				int day = data.getIntExtra("extra_day", 0);
				// Only year, month and day change, so the earlier hour and minute become the time
				// picker's starting values. Missing extras read as 0.
				calendar.set(year, month, day);
				updateDate();
				TimePickerDialogFragment newFragment = TimePickerDialogFragment.newInstance(
					calendar.get(Calendar.HOUR_OF_DAY),
					calendar.get(Calendar.MINUTE));
				// Request code 1 routes the time picker's result back into the branch below.
				newFragment.setTargetFragment(this, 1);
				newFragment.show(getFragmentManager(), null);
				return;
			} else if (requestCode == 1) {
				int hour = data.getIntExtra("arg_hour", 0);
				int minute = data.getIntExtra("arg_minute", 0);
				calendar.set(Calendar.HOUR_OF_DAY, hour);
				calendar.set(Calendar.MINUTE, minute);
				updateDateTime();
				return;
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_add_doctor_visit, container, false);
	}

	@Override
	public String getTitle2() {
		return getString(R.string.add_doctor_visit);
	}

	@Override
	protected final void setupActionBar(android.support.v7.app.ActionBar actionBar) {
		enableHomeUp();
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		// Removes any items already in the menu before this screen's save menu is inflated.
		menu.clear();
		super.onCreateOptionsMenu(menu, inflater);
		inflater.inflate(R.menu.add_new_treatment, menu);
	}

    @Override
	public final boolean onOptionsItemSelected(MenuItem item) {
		boolean result = true;
		if (item.getItemId() == R.id.action_save) {
            DoctorVisit visit = new DoctorVisit();
            visit.setName(name.getText().toString());
            visit.setLabel(label.getText().toString());
            // Date and notification time are the same instant. An empty field gives null, which
            // triggers the date-required error below.
            visit.setDate(!TextUtils.isEmpty(date.getText()) ? calendar.getTime() : null);
            visit.setNotifyAt(!TextUtils.isEmpty(date.getText()) ? calendar.getTime() : null);
            DoctorVisitPresenter presenter = presenterHolder.getPresenter();
            boolean hasErrors = false;
            DoctorVisitError errors = new DoctorVisitError();
            if (TextUtils.isEmpty(visit.getName())) {
                errors.setName(presenter.application.getString(R.string.error_name_empty));
                hasErrors = true;
            }
            if (visit.getDate() == null) {
                errors.setDate(presenter.application.getString(R.string.error_date_empty));
                hasErrors = true;
            }
            // the visit has to lie in the future
            if (visit.getDate() != null && new Date().after(visit.getDate())) {
                errors.setDate(presenter.application.getString(R.string.error_date_future));
                hasErrors = true;
            }
            if (!hasErrors) {
                errors = null;
            }
            if (errors == null) {
                // valid visit
                InputFieldUtils.setError(name, null);
                InputFieldUtils.setError(label, null);
                InputFieldUtils.setError(date, null);
                showProgressDialog(getString(R.string.saving));

                DoctorVisitPresenter savingPresenter = presenterHolder.getPresenter();
                // a new visit gets a generated id, an edited one keeps its own
                if (savingPresenter.visit == null) {
                    visit.setId(TimestampUtils.generateId());
                    visit.setCardId(savingPresenter.card.getId());
                } else {
                    visit.setId(savingPresenter.visit.getId());
                    visit.setCardId(savingPresenter.visit.getCardId());
                }
                // Notifications for the visit are cancelled before the repository stores it, while
                // visitService also stores it. zip pairs both results through BmiFunction, and
                // first keeps one. deliverFirst hands it to the presenter's view, and
                // DoctorBindAction or DoctorErrorAction receives the outcome.
                rx.Observable.zip(savingPresenter.cancelNotifications(visit).flatMap(savingPresenter.doctorRepository::addHealthDoctorVisit),
                        savingPresenter.visitService.addDoctorVisit(visit), BmiFunction.getInstance())
                        .first()
                        .compose(savingPresenter.deliverFirst())
                        .compose(SubscribeOnMainFunc.getInstance())
                        .subscribe(new DoctorBindAction(savingPresenter), new DoctorErrorAction(savingPresenter));
            } else {
                // error
                InputFieldUtils.setError(name, errors.getName());
                InputFieldUtils.setError(label, errors.getLabel());
                InputFieldUtils.setError(date, errors.getDate());
            }
		} else if (item.getItemId() == R.id.action_delete) {
			onDeleteClicked();
		} else {
			result = super.onOptionsItemSelected(item);
		}
		return result;
	}

	@Override
	public final void showProgress() {
		// Closes the saving dialog and leaves the screen.
		dismissProgressDialog();
        goBack();
	}

	@Override
	public final void showDoctorList(List<Doctor> doctors) {
        // Gives the name field its autocomplete suggestions.
        DoctorAdapter adapter = new DoctorAdapter<>(getActivity(), doctors);
        name.setAdapter(adapter);
	}

    @Override
    public final void hideProgress() {
        dismissProgressDialog();
        // Closes the dialog and keeps the user on the form with a generic error.
        Snackbar.make(getView(), R.string.common_error, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public final void showEmpty() {
        goBack();
    }

    public void onDeleteClicked() {
	}

	/**
	 * Returns the formatted date so updateDateTime can append the time to it.
	 */
	public final String updateDate() {
		String dateString = dateFormat.format(calendar.getTime());
		date.setText(dateString);

		return dateString;
	}

	public final void updateDateTime() {
		// The result is the medium date, a comma and space, then the short time.
		String dateString = updateDate();
		date.setText(dateString);
		date.append(", ");
		date.append(timeFormat.format(calendar.getTime()));
	}
}
