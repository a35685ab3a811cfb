/*
 * Collects a health record's name, date, optional notification time and doctor, validates them,
 * and saves the record through the ReminderPresenter's storage and alarm scheduler. The record
 * type from the arguments picks both the layout and the behaviour. Types 2 and 4 get a
 * date-and-time layout with a name suggestion list and a doctor dropdown, while every other type
 * gets a date-only layout with the notification row hidden. Date and time pickers are shown as
 * target dialogs and report back to onActivityResult under request codes that chain each date pick
 * into a time pick. The LoadingView callbacks either leave the screen or show an error snackbar.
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
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import butterknife.Bind;

import cz.alrenex.androidskeleton.domain.error.RecordError;
import cz.alrenex.androidskeleton.domain.model.Card;
import cz.alrenex.androidskeleton.domain.model.Doctor;
import cz.alrenex.androidskeleton.domain.model.HealthType;
import cz.alrenex.androidskeleton.domain.model.Record;
import cz.alrenex.androidskeleton.mvp.presenter.CancelNotificationsAction;
import cz.alrenex.androidskeleton.mvp.presenter.ReminderErrorReportAction;
import cz.alrenex.androidskeleton.mvp.presenter.ReminderPresenter;
import cz.alrenex.androidskeleton.mvp.presenter.SubscribeReminderAction;
import cz.alrenex.androidskeleton.mvp.presenter.base.SubscribeOnMainFunc;
import cz.alrenex.androidskeleton.mvp.view.LoadingView;
import cz.alrenex.androidskeleton.ui.adapter.GenericListAdapter;
import cz.alrenex.androidskeleton.ui.common.DoctorAdapter;
import cz.alrenex.androidskeleton.ui.fragment.base.PresenterFragment;
import cz.alrenex.androidskeleton.ui.fragment.dialog.DatePickerDialogFragment;
import cz.alrenex.androidskeleton.ui.fragment.dialog.TimePickerDialogFragment;
import cz.alrenex.androidskeleton.utils.InputFieldUtils;
import cz.alrenex.androidskeleton.utils.TimestampUtils;
import cz.alrenex.androidskeleton.utils.filter.AgeGenderNameFilter;

import nhvisions.familycare.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Fragment for adding a new record.
 */
@nucleus.factory.RequiresPresenter(ReminderPresenter.class)
public class AddRecordFragment extends PresenterFragment<ReminderPresenter> implements LoadingView {

    public static final String TAG = AddRecordFragment.class.getName();

    /**
     * Null when the inflated layout lacks this id, which is why each use below checks it first.
     */
    @Bind(R.id.edit_notification_datetime)
    public EditText notificationDateTime;
    @Bind(R.id.edit_name)
    EditText name;
    @Bind(R.id.edit_date)
    EditText date;
    /**
     * Also an optional lookup in the binder, so it is null-checked before every use.
     */
    @Bind(R.id.edit_doctor)
    AutoCompleteTextView doctor;

    /**
     * Notification date and time, filled by request codes 3 and 4; it starts at the moment the
     * fragment is created.
     */
    protected Calendar notificationCalendar = Calendar.getInstance();
    /**
     * Record date and time for types 2 and 4, filled by request codes 5 and 6 or by
     * onDateSelected; onSaveClick reads it directly for those types, so their record date is never
     * null.
     */
    protected Calendar dateCalendar = Calendar.getInstance();
    /**
     * Date time formats
     */
    private DateFormat dateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM);
    /**
     * 24-hour time that is appended after the medium date, giving field text such as "<date>,
     * 08:30".
     */
    private DateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
    /**
     * Type od record
     */
    int recordType;
    /**
     * Selected date
     */
    Date selectedDate = new Date();


    /**
     * Read from arg_health_type and used only for the title; createEditArguments does not put this
     * key, which is why EditRecordFragment overrides getTitle2.
     */
    private HealthType healthType;

    /**
     * Doctor last picked from the dropdown; onSaveClick links the record to this doctor's id only
     * if the doctor text still equals this doctor's name.
     */
    private Doctor selectedDoctor;

    /**
     * Requires arguments built by createAddArguments or createEditArguments; the card is placed on
     * the presenter, where onViewCreated and onSaveClick read it.
     */
    @Override
    public void onCreate(Bundle arguments) {
        super.onCreate(arguments);
        healthType = getArguments().getParcelable("arg_health_type");
        recordType = getArguments().getInt("arg_type");
        final Card card = getArguments().getParcelable("arg_card");
        presenterHolder.getPresenter().card = card;

    }

    /**
     * Saves only a flag for the notification field's visibility, which onViewCreated uses to show
     * the row again; the picked calendars themselves are not put in the bundle.
     */
    @Override
    public final void onSaveInstanceState(Bundle outState) {
        final boolean showNotification
                = notificationDateTime != null && notificationDateTime.getVisibility() == View.VISIBLE;
        outState.putBoolean("state_show_notification", showNotification);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(final View rootView, Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);

        // Not focusable, so the keyboard never opens on the date field; a tap goes to
        // RecordDatePickerClickListener instead.
        date.setFocusable(false);
        date.setOnClickListener(RecordDatePickerClickListener.create(this));

        // Types 2 and 4 get the suggestion and doctor setup; the layout chosen in onCreateView
        // must match, since name is cast to AutoCompleteTextView here.
        if (recordType == 4
                || recordType == 2) {

            // Shows the notification_datetime string as the date field's error text from the
            // start.
            InputFieldUtils.setError(date, getString(R.string.notification_datetime));

            final GenericListAdapter adapter = new GenericListAdapter<>(getContext());
            final Card card = presenterHolder.getPresenter().card;
            // Suggestions are filtered by the card's age and gender, so the card must already be
            // on the presenter from onCreate.
            adapter.filter = new AgeGenderNameFilter(adapter, card.getAge(), card.getGender());
            ((AutoCompleteTextView) name).setAdapter(adapter);

            final List<Doctor> doctors = presenterHolder.getPresenter().card.getContacts();
            // The dropdown filters this array, so the listener below takes the Doctor from the
            // filtered list at the clicked position.
            final Doctor[] contacts = doctors.toArray(new Doctor[doctors.size()]);

            // The dropdown is wired only when the layout has a doctor field.
            if (doctor != null) {
                doctor.setAdapter(new DoctorAdapter(
                        getContext(), android.R.layout.simple_dropdown_item_1line, contacts));

                doctor.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(final AdapterView<?> parent, final View view,
                                            final int position, final long id) {
                        // Only records the choice; onSaveClick decides whether it still matches
                        // the typed text.
                        selectedDoctor = (Doctor) parent.getItemAtPosition(position);
                    }
                });
            }
        } else {
            // Other types hide the whole row that holds the notification field, not just the
            // field.
            if (notificationDateTime != null) {
                ((View) notificationDateTime.getParent()).setVisibility(View.GONE);
            }
        }

        if (savedInstanceState != null
                && savedInstanceState.getBoolean("state_show_notification", false)) {
            //if we have saved instance data with datepicker visible, restore this state
            showNotificationField();
        }

        // Editor actions on the name field go to RecordEditorActionListener.
        name.setOnEditorActionListener(RecordEditorActionListener.create(this));
    }

    /**
     * Returns true for the save and delete items handled here; every other item goes to the
     * superclass.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        if (item.getItemId() == R.id.action_save) {
            onSaveClick();
        } else if (item.getItemId() == R.id.action_delete) {
            showDeleteDialog();
        } else {
            result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    /**
     * Validates the form and saves the record, or shows the field errors.
     */
    final void onSaveClick() {
        // The instance initializer reads the form at this moment: types 2 and 4 always take
        // dateCalendar's time, while other types take selectedDate, or null when the date text is
        // empty.
        Record record = new Record() {
            {
                setName(AddRecordFragment.this.name.getText().toString());
                if (recordType == 2
                        || recordType == 4) {
                    setDate(dateCalendar.getTime());
                } else {
                    if (TextUtils.isEmpty(AddRecordFragment.this.date.getText())) {
                        setDate(null);
                    } else {
                        setDate(selectedDate);
                    }
                }
                setType(recordType);
                // A notification date is taken only for types 2 and 4, and only when its field has
                // text.
                if (recordType == 2
                        || recordType == 4) {
                    if (notificationDateTime != null
                            && !notificationDateTime.getText().toString().isEmpty()) {

                        setNotificationDate(notificationCalendar.getTime());
                    }
                }
            }
        };

        // Subname is the doctor text exactly as typed; the reference is set only when that text
        // equals the name of the doctor last picked, so editing the text after a pick drops the
        // link.
        record.setSubname(doctor != null ? doctor.getText().toString() : null);
        if (record.getSubname() != null && record.getSubname().equals(selectedDoctor != null ? selectedDoctor.getName() : null)) {
            record.setReference(selectedDoctor != null ? selectedDoctor.getId() : null);
        }

        final ReminderPresenter presenter = presenterHolder.getPresenter();
        boolean hasError = false;
        RecordError recordError = new RecordError();
        // All checks run, so every failing field gets its message in one pass instead of stopping
        // at the first failure.
        if (TextUtils.isEmpty(record.getName())) {
            recordError.setName(presenter.application.getString(R.string.error_name_empty));
            hasError = true;
        }
        // For types 2 and 4 the date is never null, so this error can only appear for other types
        // with an empty date field.
        if (record.getDate() == null) {
            recordError.setDate(presenter.application.getString(R.string.error_date_empty));
            hasError = true;
        } else if (record.getNotificationDate() != null) {
            // the notification must not be later than the end of the record's day
            Calendar endOfDay = Calendar.getInstance();
            endOfDay.setTime(record.getDate());
            // Example: a record at 10:00 on some day gives a limit of 23:59 that day, keeping the
            // record's seconds and milliseconds; a notification at 08:00 the next day fails, and
            // one at 22:00 the same day passes.
            endOfDay.set(Calendar.HOUR_OF_DAY, 23);
            endOfDay.set(Calendar.MINUTE, 59);
            if (record.getNotificationDate().getTime() > endOfDay.getTimeInMillis()) {
                recordError.setNotificationDate(presenter.application.getString(R.string.error_notification_date));
                hasError = true;
            }
        }
        // A null recordError is what selects the saving branch below.
        if (!hasError) {
            recordError = null;
        }

        if (recordError == null) {
            // Removes error text left on the date and name fields by an earlier failed attempt.
            InputFieldUtils.setError(date, (CharSequence) null);
            InputFieldUtils.setError(name, (CharSequence) null);
            // The dialog is dismissed again in showLoading or hideLoading.
            showProgressDialog(getString(R.string.saving));
            final ReminderPresenter savingPresenter = presenterHolder.getPresenter();
            // With no record on the presenter the form is adding, so it gets a fresh id and the
            // card's id; EditRecordFragment puts the edited record there, so its id and card are
            // kept and the save targets that record.
            if (savingPresenter.record == null) {
                record.setId(TimestampUtils.generateId());
                record.setCard(savingPresenter.card.getId());
            } else {
                record.setId(savingPresenter.record.getId());
                record.setCard(savingPresenter.record.getCard());
            }
            // For types 2 and 4 the notification date is set to the record date itself, replacing
            // both the notification field's value and the value checked above.
            if (record.getType() == 4 || record.getType() == 2) {
                record.setNotificationDate(record.getDate());
            }
            // Old notifications are cancelled before the record is updated and notifications
            // are rescheduled.
            // Once: the query would run again on every change the save makes to the notifications.
            savingPresenter.preferences.saveRecord(record)
                    .first()
                    .map(new CancelNotificationsAction(savingPresenter, record))
                    .flatMap(savingPresenter.preferences::updateRecord)
                    .flatMap(savingPresenter.alarmScheduler::saveRecord)
                    .compose(savingPresenter.deliverFirst())
                    .first()
                    .compose(SubscribeOnMainFunc.getInstance())
                    .subscribe(new SubscribeReminderAction(savingPresenter),
                            new ReminderErrorReportAction(savingPresenter));
        } else {
            // Fields that passed receive a null message from RecordError.
            InputFieldUtils.setError(date, recordError.getDate());
            InputFieldUtils.setError(name, recordError.getName());
            InputFieldUtils.setError(notificationDateTime, recordError.getNotificationDate());
        }
    }

    /**
     * Ignores the given bar and only enables the home-up arrow.
     */
    @Override
    protected final void setupActionBar(final android.support.v7.app.ActionBar actionBar) {
        enableHomeUp();
    }

    @Override
    protected String getTitle2() {
        return healthType.getText();
    }

    /**
     * Request 10 delivers a whole Date. Request 3 followed by 4 sets the notification date and
     * then its time. Request 5 followed by 6 sets the record date and then its time. Each date
     * step opens the matching time picker right away, so a single tap yields both date and time.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 10 has no return, so the later checks fail and its result also reaches the
        // superclass.
        if (resultCode == Activity.RESULT_OK && requestCode == 10) {
            onDateSelected((Date) data.getSerializableExtra("extra_date"));
        }

        //if user sets the date, display textview for notification date
        if (resultCode == Activity.RESULT_OK
                && requestCode == 3) {
            // Missing extras default to 0; Calendar months are zero-based, so a month of 0 means
            // January.
            int year = data.getIntExtra("extra_year", 0);
            int month = data.getIntExtra("extra_month", 0);
            int day = data.getIntExtra("extra_day", 0);

            notificationCalendar.set(year, month, day);
            updateNotificationDateText();

            // The time picker reports under request 4, whose branch appends the time to the date
            // text written above.
            showTimePicker(4);

            return;
        }

        if (resultCode == Activity.RESULT_OK
                && requestCode == 5) {
            int year = data.getIntExtra("extra_year", 0);
            int month = data.getIntExtra("extra_month", 0);
            int day = data.getIntExtra("extra_day", 0);

            dateCalendar.set(year, month, day);

            updateDateText();

            // The time picker reports under request 6, which rewrites the date field as date plus
            // time.
            showTimePicker(6);
        }

        //if datetime is selected, save it and display it
        if (requestCode == 4 && resultCode == Activity.RESULT_OK) {
            int hourOfDay = data.getIntExtra("arg_hour", 0);
            int minute = data.getIntExtra("arg_minute", 0);
            // Only hour and minute change; seconds and milliseconds keep whatever the calendar
            // held when it was created.
            notificationCalendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
            notificationCalendar.set(Calendar.MINUTE, minute);
            showNotificationDateTime();

            return;
        }

        if (requestCode == 6 && resultCode == Activity.RESULT_OK) {
            int hourOfDay = data.getIntExtra("arg_hour", 0);
            int minute = data.getIntExtra("arg_minute", 0);
            dateCalendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
            dateCalendar.set(Calendar.MINUTE, minute);

            updateDateTimeText();

            return;
        }

        // Codes not handled above, and request 10, continue to the superclass.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Runs after onCreate, so recordType has already been read from the arguments.
        int layoutResId = recordType == 2
                || recordType == 4
                ? R.layout.fragment_add_medical_record_prevent
                : R.layout.fragment_add_medical_record;

        return inflater.inflate(layoutResId, container, false);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clears items already in the menu before this screen's menu is inflated.
        menu.clear();
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.add_new_treatment, menu);
    }

    @Override
    public final void showLoading() {
        // Closes the progress dialog opened by onSaveClick and leaves the screen.
        dismissProgressDialog();
        goBack();
    }

    @Override
    public final void hideLoading() {
        // Closes the progress dialog and shows the common error in a long snackbar; the screen
        // stays open with the form intact.
        dismissProgressDialog();
        Snackbar.make(getView(), R.string.common_error, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public final void showEmptyState() {
        // Leaves the screen without touching the progress dialog.
        goBack();
    }

    /**
     * Builds the arguments for adding a new record.
     */
    public static Bundle createAddArguments(final Card card, final int recordType,
                                            HealthType healthType) {

        // Holds exactly the three keys onCreate reads; no arg_record is included.
        Bundle args = new Bundle();

        args.putInt("arg_type", recordType);
        args.putParcelable("arg_health_type", healthType);
        args.putParcelable("arg_card", card);
        return args;
    }

    /**
     * Builds the arguments for editing a record.
     */
    public static Bundle createEditArguments(final Record record, final String title, final Card card) {
        // Carries the title and record that EditRecordFragment reads, but no health type; the
        // record's own type becomes arg_type, so onCreateView picks the layout that matches the
        // stored record.
        Bundle args = new Bundle();
        args.putString("arg_title", title);
        args.putInt("arg_type", record.getType());
        args.putParcelable("arg_record", record);
        args.putParcelable("arg_card", card);
        return args;
    }

    /**
     * Does nothing here; EditRecordFragment overrides it to show a delete confirmation.
     */
    protected void showDeleteDialog() {
    }

    /**
     * Displays the given date and shows the notification field.
     *
     * @param date Selected date
     */
    protected final void onDateSelected(Date date) {

        // For types 2 and 4, a non-null date is copied into dateCalendar and shown with its time;
        // otherwise only the date part is formatted into the field.
        if ((recordType == 2
                || recordType == 4) && date != null) {

            dateCalendar.setTime(date);

            updateDateTimeText();
        } else {
            this.date.setText(dateFormat.format(date));
        }

        // Stored even for types 2 and 4, although onSaveClick uses dateCalendar for them.
        selectedDate = date;

        // Reveals the notification row once any date has been chosen.
        showNotificationField();
    }

    /**
     * Writes only the date part of notificationCalendar; returns an empty string when the field is
     * absent, so callers always get a usable result.
     */
    private String updateNotificationDateText() {
        String datetime = "";
        if (notificationDateTime != null) {
            datetime = dateFormat.format(notificationCalendar.getTime());
            notificationDateTime.setText(datetime);
        }
        return datetime;
    }

    /**
     * Field text becomes "<medium date>, HH:mm", for example "<date>, 08:05".
     */
    protected final void showNotificationDateTime() {
        if (notificationDateTime != null) {
            String datetime = updateNotificationDateText();
            notificationDateTime.setText(datetime);
            notificationDateTime.append(", ");
            notificationDateTime.append(timeFormat.format(notificationCalendar.getTime()));
        }
    }

    /**
     * Writes "<date>, HH:mm" from dateCalendar, then moves focus to the doctor field when the
     * layout has one.
     */
    private void updateDateTimeText() {
        String datetime = updateDateText();
        date.setText(datetime);
        date.append(", ");
        date.append(timeFormat.format(dateCalendar.getTime()));

        if (doctor != null) {
            doctor.requestFocus();
        }
    }

    /**
     * Also reveals the notification row, so picking a record date under request 5 shows that row
     * even before a time is chosen.
     */
    private String updateDateText() {
        String datetime = dateFormat.format(dateCalendar.getTime());
        date.setText(datetime);
        showNotificationField();
        return datetime;
    }

    /**
     * Makes the enclosing row visible and stops keyboard input on the field; taps go to
     * RecordClickListener instead.
     */
    private void showNotificationField() {
        if (notificationDateTime != null) {
            ((View) notificationDateTime.getParent()).setVisibility(View.VISIBLE);
            notificationDateTime.setFocusable(false);
            notificationDateTime.setOnClickListener(RecordClickListener.create(this));
        }
    }

    /**
     * Shows time picker dialog fragment
     */
    private void showTimePicker(int requestCode) {
        // The initial hour and minute come from notificationCalendar for both request codes 4 and
        // 6; setTargetFragment routes the picked time back to onActivityResult under the given
        // code.
        TimePickerDialogFragment timePickerDialogFragment = TimePickerDialogFragment.newInstance(
                notificationCalendar.get(Calendar.HOUR_OF_DAY),
                notificationCalendar.get(Calendar.MINUTE)
        );
        timePickerDialogFragment.setTargetFragment(this, requestCode);
        timePickerDialogFragment.show(getFragmentManager(), TimePickerDialogFragment.TAG);
    }

    /**
     * Shows date picker dialog fragment for the notification date
     */
    static void showNotificationDatePicker(AddRecordFragment fragment) {
        // Static so that listeners holding the fragment can call it; seeds the picker with the
        // current notification date and returns the result under request code 3.
        DatePickerDialogFragment datePickerDialogFragment = DatePickerDialogFragment.newInstance(
                fragment.notificationCalendar.get(Calendar.YEAR),
                fragment.notificationCalendar.get(Calendar.MONTH),
                fragment.notificationCalendar.get(Calendar.DATE)
        );
        datePickerDialogFragment.setTargetFragment(fragment, 3);
        datePickerDialogFragment.show(fragment.getFragmentManager(), DatePickerDialogFragment.TAG);
    }
}
