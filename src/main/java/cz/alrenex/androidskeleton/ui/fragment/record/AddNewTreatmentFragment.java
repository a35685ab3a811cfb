/*
 * Collects a new treatment for a card (name, cause, dates, notification and food options, type,
 * regularity and dosages), then validates it and saves it through TreatmentPresenter. Entry runs
 * as a chain. The name's editor action opens the type dialog, and its result opens the
 * notification spinner. A notification choice focuses the cause, whose editor action opens the
 * start date picker, then the end date picker, then the regularity dialog. The regularity result
 * opens the food spinner, whose choice opens the dosage dialog. Each dialog answers through
 * onActivityResult with a request code from 0 to 4, and the regularity is kept both in fields and
 * in btnRegularity's tag.
 */
package cz.alrenex.androidskeleton.ui.fragment.record;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TextInputEditText;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.Spinner;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cz.alrenex.androidskeleton.domain.error.TreatmentError;
import cz.alrenex.androidskeleton.domain.model.Card;
import cz.alrenex.androidskeleton.domain.model.Dosage;
import cz.alrenex.androidskeleton.domain.model.HealthType;
import cz.alrenex.androidskeleton.domain.model.Treatment;
import cz.alrenex.androidskeleton.domain.model.TreatmentType;
import cz.alrenex.androidskeleton.mvp.presenter.treatment2.TreatmentPresenter;
import cz.alrenex.androidskeleton.mvp.view.settings.SettingsView;
import cz.alrenex.androidskeleton.ui.adapter.CauseAdapter;
import cz.alrenex.androidskeleton.ui.adapter.DosageAdapter;
import cz.alrenex.androidskeleton.ui.adapter.GenericListAdapter;
import cz.alrenex.androidskeleton.ui.fragment.base.PresenterFragment;
import cz.alrenex.androidskeleton.ui.fragment.dialog.AddDosageDialogFragment;
import cz.alrenex.androidskeleton.ui.fragment.dialog.DatePickerDialogFragment;
import cz.alrenex.androidskeleton.ui.fragment.dialog.RegularityDialogFragment;
import cz.alrenex.androidskeleton.ui.fragment.dialog.TreatmentTypeDialogFragment;
import cz.alrenex.androidskeleton.ui.view.SwipeDeleteCallback;
import cz.alrenex.androidskeleton.ui.view.SwipeDismissListener;
import cz.alrenex.androidskeleton.ui.view.TrashSwipeCallback;
import cz.alrenex.androidskeleton.utils.DensityUtils;
import cz.alrenex.androidskeleton.utils.InputFieldUtils;
import cz.alrenex.androidskeleton.utils.ListUtils;
import cz.alrenex.androidskeleton.utils.filter.AdapterFilter;

import nhvisions.familycare.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

@nucleus.factory.RequiresPresenter(TreatmentPresenter.class)
public class AddNewTreatmentFragment extends PresenterFragment<TreatmentPresenter> implements SettingsView,SwipeDismissListener {

    public static final String TAG = AddNewTreatmentFragment.class.getName();
    @Bind(R.id.edit_name) AutoCompleteTextView editName;
    @Bind(R.id.btn_notification) Spinner spnNotification;
    @Bind(R.id.edit_cause)
    AutoCompleteTextView editCause;
    @Bind(R.id.edit_from) TextInputEditText editFrom;
    @Bind(R.id.edit_to) TextInputEditText editTo;
    @Bind(R.id.btn_regularity) Button btnRegularity;
    @Bind(R.id.btn_food_taking) Spinner spnFoodTaking;
    @Bind(R.id.view_recycler) RecyclerView viewRecycler;
    @Bind(R.id.btn_treatment_type) Button btnTreatmentType;

    /**
     * Holds the dosage rows shown in viewRecycler. It is created in onViewCreated, so
     * onSaveInstanceState, buildTreatment and the result handlers all need the view to have been
     * created.
     */
    protected DosageAdapter dosageAdapter;
    protected TreatmentType treatmentType;
    protected Card card;
    protected HealthType healthType;
    /**
     * Starts as the current moment, so a treatment saved without opening the start picker begins
     * today; dateExpire stays null until the end picker returns.
     */
    protected Date dateStart = new Date();
    protected Date dateExpire = null;
    /**
     * Medium date style in the default locale, used to show both dates.
     */
    DateFormat dateFormat = SimpleDateFormat.getDateInstance(DateFormat.MEDIUM);
    /**
     * The last mode passed to setRegularity: 0 is every day, 1 is chosen weekdays and 2 is every N
     * days. It is saved and restored together with the interval and the weekday list.
     */
    private int regularityType;
    private int regularityInterval;
    private ArrayList<Integer> regularityDays;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // healthType is read only when the key exists. newInstance stores it as null, so getTitle2
        // then falls back to the new treatment title.
        if (getArguments() != null && getArguments().containsKey("arg_type")) {
            healthType = getArguments().getParcelable("arg_type");
        }

        if (getArguments() != null) {
            card = getArguments().getParcelable("arg_card");
        }
        // A card is a precondition: its id and type drive the adapters and the saved treatment, so
        // a missing argument fails at creation rather than later.
        if (card == null) {
            throw new IllegalArgumentException("Cannot live without card");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // treatmentType and dosageAdapter are only set in onViewCreated, so this needs the view to
        // have been created; regularityDays may be null.
        outState.putInt("state_treatment_type", treatmentType.getIndex());
        outState.putInt("state_regularity", regularityType);
        outState.putInt("state_regularity_interval", regularityInterval);
        outState.putIntegerArrayList("state_regularity_days", regularityDays);
        outState.putParcelableArrayList("state_dosages", dosageAdapter.getDosages());
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binds again on the view that onCreateView already bound, which sets the same fields from
        // the same layout.
        ButterKnife.bind(this, view);

        dosageAdapter = new DosageAdapter(getActivity());

        // With nested scrolling off, the list moves with its scrolling parent instead of scrolling
        // on its own.
        viewRecycler.setNestedScrollingEnabled(false);
        viewRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        viewRecycler.setAdapter(dosageAdapter);
        // no divider next to items of view type 0
        viewRecycler.addItemDecoration(new com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration.Builder(getActivity()).positionInsideItem(true).showLastDivider(). colorResId(R.color.text_color_primary_20_alpha)
                .visibilityProvider(TreatmentItemTouchListener.getInstance()).build());

        // This fragment is the SwipeDismissListener, so a swiped row's position arrives in
        // onSwiped below.
        TrashSwipeCallback swipeCallback = new SwipeDeleteCallback(this);
        swipeCallback.swipeChecker = dosageAdapter;
        new ItemTouchHelper(swipeCallback).attachToRecyclerView(viewRecycler);

        // mutate gives this drawable its own state, so tinting it does not change other drawables
        // loaded from the same resource.
        Drawable drawable = DrawableCompat.wrap(ContextCompat.getDrawable(getActivity(), R.drawable.ic_vaccine_white).mutate());
        DrawableCompat.setTint(drawable, ContextCompat.getColor(getActivity(), R.color.color_accent));
        btnTreatmentType.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        btnTreatmentType.setText(R.string.vaccine);

        DensityUtils.setupSpinner(spnNotification, R.string.notification, R.array.notification);

        DensityUtils.setupSpinner(spnFoodTaking, R.string.food, R.array.food_taking);
        ignoreFoodSelection = true;
        spnFoodTaking.setOnItemSelectedListener(
                new AdapterView.OnItemSelectedListener() {
                    @Override
                    public final void onItemSelected(AdapterView<?> adapterView, View view, int i, long l1) {
                        // After the first event, any food choice opens the dosage dialog so the
                        // user can add a time and amount next.
                        if (!ignoreFoodSelection) {
                            onAddTimeAmountClick();
                        }
                        ignoreFoodSelection = false;
                    }

                    @Override
                    public final void onNothingSelected(AdapterView<?> adapterView) {
                        if (!ignoreFoodSelection) {
                            onAddTimeAmountClick();
                        }
                        ignoreFoodSelection = false;
                    }
                }
        );

        ignoreNotificationSelection = true;
        spnNotification.setOnItemSelectedListener(
                new AdapterView.OnItemSelectedListener() {
                    @Override
                    public final void onItemSelected(AdapterView<?> adapterView, View view, int i, long l1) {
                        if (!ignoreNotificationSelection) {
                            // A notification choice moves the user on to the cause field.
                            editCause.requestFocus();
                        }
                        ignoreNotificationSelection = false;
                    }

                    @Override
                    public final void onNothingSelected(AdapterView<?> adapterView) {
                        if (!ignoreNotificationSelection) {
                            editCause.requestFocus();
                        }
                        ignoreNotificationSelection = false;
                    }
                }
        );

        // Not focusable, so a tap opens the date picker instead of a keyboard; both date fields
        // are filled only from picker results.
        editFrom.setFocusable(false);
        editFrom.setOnClickListener(
                v -> showStartDatePicker()
        );

        editTo.setFocusable(false);
        editTo.setOnClickListener(
                v -> showEndDatePicker()
        );

        // Only the start date is shown at first; the end field stays empty while dateExpire is
        // null.
        setDateText(editFrom, dateStart);
        btnRegularity.setText(R.string.every_day);

        // Name suggestions are attached only for cards of type 0; for other cards the name is
        // plain text.
        if (card.getType() == 0) {
            GenericListAdapter namesAdapter = new GenericListAdapter<>(getActivity());
            namesAdapter.filter = new AdapterFilter(namesAdapter);
            editName.setAdapter(namesAdapter);
        }
        editCause.setAdapter(new CauseAdapter(getActivity(), card.getId()));

        editName.requestFocus();
        // Returning true consumes the editor action, so the keyboard action opens the type dialog
        // instead of doing its default.
        editName.setOnEditorActionListener((v, actionId, event) -> {
            onTreatmentTypeClick();
            return true;
        });
        editCause.setOnEditorActionListener((v, actionId, event) -> {
            showStartDatePicker();
            return true;
        });

        // On restore, the type index, regularity and dosages saved in onSaveInstanceState are
        // applied again. setRegularity may reload the adapter, so the saved dosages are added
        // after it.
        if (savedInstanceState != null) {
            treatmentType = TreatmentType.getTypes(getActivity())[savedInstanceState.getInt("state_treatment_type")];
            setTreatmentType(treatmentType);
            setRegularity(
                    savedInstanceState.getInt("state_regularity"),
                    savedInstanceState.getInt("state_regularity_interval"),
                    savedInstanceState.getIntegerArrayList("state_regularity_days")
            );
            addDosages(savedInstanceState.getParcelableArrayList("state_dosages"));
        } else {

            // A fresh screen starts with the first treatment type, while the button keeps the text
            // and icon set above until a type is picked.
            treatmentType = TreatmentType.getTypes(getActivity())[0];
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_treatment, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clearing first removes items that others put in this menu, leaving only this screen's
        // actions.
        menu.clear();

        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.add_new_treatment, menu);

    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_save){
            Treatment treatment = buildTreatment();
            // The presenter checks a treatment built from the current inputs; a non-null result
            // carries one message per field.
            TreatmentError error = presenterHolder.getPresenter().checkValidity(treatment);
            if (error != null){
                // All four fields are set from the error at once, which replaces any messages left
                // from an earlier attempt.
                InputFieldUtils.setError(editCause, error.getCause());
                InputFieldUtils.setError(editName, error.getName());
                InputFieldUtils.setError(editFrom, error.getDateStart());
                InputFieldUtils.setError(editTo, error.getDateExpire());
            } else {
                InputFieldUtils.setError(editCause, null);
                InputFieldUtils.setError(editName, null);
                InputFieldUtils.setError(editFrom, null);
                InputFieldUtils.setError(editTo, null);
                // The card id is attached only after validation passes. The progress dialog covers
                // the save until showProgress or hideProgress dismisses it.
                treatment.setCard(card.getId());
                showProgressDialog(getString(R.string.saving));
                presenterHolder.getPresenter().saveTreatment(treatment);
            }
        } else if (item.getItemId() == R.id.action_delete) {
            deleteTreatment();
        } else {
            return super.onOptionsItemSelected(item);
        }

        return true;
    }

    /**
     * Does nothing in this class; the delete menu action calls it.
     */
    protected void deleteTreatment() {

    }

    @Override
    protected final void setupActionBar(ActionBar actionBar) {
        enableHomeUp();
    }

    @Override
    protected String getTitle2() {
        return healthType != null ? healthType.getText() : getString(R.string.new_treatment);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only confirmed results are handled. A cancelled dialog leaves all state unchanged, and
        // the entry chain stops there.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 0: // treatment type
                    setTreatmentType((TreatmentType) data.getParcelableExtra("arg_type"));
                    spnNotification.performClick();
                    break;
                case 1: // regularity
                    // Defaults to 0, every day, when the dialog sends no mode.
                    int regularityDialogResult = data.getIntExtra("arg_regularity", 0);
                    // A new regularity is applied when the mode changes, always in mode 2, or in
                    // mode 1 when the weekday set differs, so choosing the same interval or weekday
                    // set again keeps the current dosage list.
                    ArrayList<Integer> dosageData = data.getIntegerArrayListExtra("arg_days");
                    if (dosageAdapter.mode != regularityDialogResult || dosageAdapter.mode == 2
                            || (dosageAdapter.mode == 1 && dosageData != null && !dosageData.equals(regularityDays))) {
                        // A missing interval defaults to 1, which setRegularity turns into every
                        // day when the mode is 2.
                        setRegularity(regularityDialogResult, data.getIntExtra("arg_interval",1), dosageData);
                    }
                    // Continues the chain by opening the food spinner; a choice there opens the
                    // dosage dialog.
                    spnFoodTaking.performClick();
                    break;
                case 2: // dosage
                    List<Dosage> newDosages = data.getParcelableArrayListExtra("arg_entry");
                    addDosages(newDosages);
                    break;
                case 3: // start date
                    if (data != null) {
                        // Picking the start date moves straight on to the end date picker.
                        dateStart = (Date) data.getSerializableExtra("extra_date");
                        setDateText(editFrom, dateStart);
                        editTo.performClick();
                    }
                    break;
                case 4: // end date
                    if (data != null) {
                        dateExpire = (Date) data.getSerializableExtra("extra_date");
                        setDateText(editTo, dateExpire);
                        // Picking the end date moves on to the regularity dialog.
                        onRegularityClick();
                    }
                    break;
                default:
                    super.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    // the first selection event comes from the spinner setup and is skipped
    boolean ignoreFoodSelection;
    boolean ignoreNotificationSelection;

    /**
     * Builds only the argument bundle. onCreate requires the card, and arg_type is stored as null,
     * so the key exists but healthType stays null.
     */
    public static Bundle newInstance(Card card) {
        Bundle args = new Bundle();
        args.putParcelable("arg_card", card);
        args.putParcelable("arg_type", null);
        return args;
    }

    @OnClick(R.id.btn_treatment_type)
    public void onTreatmentTypeClick() {
        TreatmentTypeDialogFragment dialog = new TreatmentTypeDialogFragment();
        dialog.setTargetFragment(this, 0);
        dialog.show(getFragmentManager(), TreatmentTypeDialogFragment.TAG);
    }

    @OnClick(R.id.btn_regularity)
    public void onRegularityClick() {
        RegularityDialogFragment dialog = new RegularityDialogFragment();
        dialog.setTargetFragment(this, 1);
        dialog.show(getFragmentManager(), RegularityDialogFragment.TAG);
    }

    @OnClick(R.id.btn_add_new_top)
    public void onAddTimeAmountClick() {
        // Opens no second dosage dialog while one is already shown, since both the add button and
        // a food choice call this.
        if (getFragmentManager().findFragmentByTag(AddDosageDialogFragment.TAG) == null) {
            // The dialog gets the regularity tag: null for every day, an Integer interval, or the
            // weekday list.
            AddDosageDialogFragment f = AddDosageDialogFragment.newInstance(btnRegularity.getTag());
            f.setTargetFragment(this, 2);
            f.show(getFragmentManager(), AddDosageDialogFragment.TAG);
        }
    }

    /**
     * Reads the current inputs into a new Treatment. Notification and food are stored as spinner
     * positions, and the type as its index.
     */
    protected final Treatment buildTreatment() {
        Treatment treatment = new Treatment();
        treatment.setName(editName.getText().toString());
        treatment.setCause(editCause.getText().toString());
        treatment.setDateStart(dateStart);
        treatment.setDateExpire(dateExpire);
        treatment.setNotify(spnNotification.getSelectedItemPosition());
        treatment.setFoodType(spnFoodTaking.getSelectedItemPosition());
        treatment.setTreatmentType(treatmentType.getIndex());

        treatment.setDosages(dosageAdapter.getDosages());

        // The tag set by setRegularity encodes the regularity. For example, a tag of 3 saves a
        // repeat every 3 days, and a list such as [0, 2] is joined by ListUtils into the weekday
        // field.
        Object tag = btnRegularity.getTag();
        if (tag == null) {
            treatment.setRepeatEveryDay(true);
        } else if (tag instanceof Integer) {
            treatment.setRepeatEveryXDay((Integer) tag);
        } else if (tag instanceof List) {
            treatment.setRepeatDaysInWeekCount(ListUtils.join((List) tag));
        }

        return treatment;
    }

    protected final void setTreatmentType(TreatmentType treatmentType) {
        // The tag, the text, the field and the tinted icon are updated together, so the button
        // shows the type that buildTreatment saves.
        btnTreatmentType.setTag(treatmentType);
        btnTreatmentType.setText(treatmentType.getName());
        this.treatmentType = treatmentType;
        Drawable drawable = DrawableCompat.wrap(ContextCompat.getDrawable(getActivity(), treatmentType.getIcon()).mutate());
        DrawableCompat.setTint(drawable, ContextCompat.getColor(getActivity(), R.color.color_accent));
        btnTreatmentType.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
    }

    /**
     * Stores the choice in the fields first, then updates the button text, the tag and the
     * adapter's rows for that mode.
     */
    protected final void setRegularity(int type, int repeatEveryDays, ArrayList<Integer> days) {
        this.regularityType = type;
        this.regularityInterval = repeatEveryDays;
        this.regularityDays = days;

        switch (type) {
            case 0: // every day
                btnRegularity.setText(R.string.every_day);
                btnRegularity.setTag(null);
                dosageAdapter.reload(type, null);
                break;
            case 2: // every x days
                // An interval of 1 or less means every day, so setRegularity(0, 0, null) takes
                // over and overwrites the fields just set.
                if (repeatEveryDays > 1){
                    // When the tag already holds the same interval, nothing is redrawn and the
                    // adapter keeps its dosages; for example, choosing 3 days twice reloads only
                    // once.
                    if (!(btnRegularity.getTag() instanceof Integer && btnRegularity.getTag().equals(repeatEveryDays))) {
                        // The count is passed twice: once to pick the plural form and once to fill
                        // in the number.
                        btnRegularity.setText(getResources().getQuantityString(R.plurals.every_x_days, repeatEveryDays, repeatEveryDays));
                        btnRegularity.setTag(repeatEveryDays);
                        dosageAdapter.reload(type, null);
                    }
                } else {
                    setRegularity(0, 0, null);
                }
                break;
            case 1: // days in week
                // With a null or empty weekday list, the fields change but the button, the tag and
                // the adapter keep the previous regularity.
                if (!ListUtils.isEmpty(days)) {
                    ArrayList<String> shortcuts = new ArrayList<>();
                    getDayNames(days, shortcuts);

                    String dayNames = ListUtils.join(shortcuts);
                    btnRegularity.setText(dayNames);
                    btnRegularity.setTag(days);
                    dosageAdapter.reload(type, days);
                }
                break;
        }
    }

    /**
     * Each day value indexes the day_shortcuts array, so days must lie within its bounds. For
     * example, days [0, 2] add the first and third shortcuts, in that order.
     */
    private void getDayNames(ArrayList<Integer> days, List<String> strings) {
        String[] dayShortcuts = getResources().getStringArray(R.array.day_shortcuts);
        for (Integer day : days) {
            String shortcut = dayShortcuts[day];
            strings.add(shortcut);
        }
    }

    protected final void addDosages(List<Dosage> dosages) {
        for (Dosage dosage : dosages) {
            dosageAdapter.addDosage(dosage);
        }
    }

    @Override
    public final void onSwiped(int position) {
        // The list change and the removal notice go together, so the RecyclerView's rows match its
        // data after the swipe.
        dosageAdapter.items.remove(position);
        dosageAdapter.notifyItemRemoved(position);
    }

    @Override
    public final void showProgress() {
        // Closes the saving dialog and leaves the screen.
        dismissProgressDialog();
        goBack();
    }

    @Override
    public final void hideProgress() {
        dismissProgressDialog();
        // Closes the saving dialog but stays on the screen and shows a generic error.
        Snackbar.make(getView(), R.string.common_error, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public final void showEmpty() {
        goBack();
    }
    final void showStartDatePicker() {
        showDatePicker(R.string.begginning_treatment, dateStart, 3);
    }

    final void showEndDatePicker() {
        // With no end date yet, the picker opens at today.
        showDatePicker(R.string.end_treatment, dateExpire == null? new Date() : dateExpire, 4);

    }

    private void showDatePicker(int title, Date date, int requestCode) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);

        // Calendar splits the date into year, month and day for the dialog; the month is zero
        // based, as Calendar gives it.
        DatePickerDialogFragment dialog = DatePickerDialogFragment.newInstance(getString(title), calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        dialog.setTargetFragment(this, requestCode);
        // Appending the request code gives the two pickers distinct tags; for example, the start
        // picker uses the tag followed by 3.
        dialog.show(getFragmentManager(), DatePickerDialogFragment.TAG + requestCode);
    }

    private void setDateText(TextInputEditText editDateStart, Date dateStart) {
        editDateStart.setText(dateFormat.format(dateStart));
    }

    // no divider next to items of view type 0
    static boolean shouldHideItem(int position, RecyclerView parent) {
        return parent.getAdapter().getItemViewType(position) == 0
                || parent.getAdapter().getItemViewType(position + 1) == 0;
    }
}
