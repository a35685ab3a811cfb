/*
 * A screen for entering a new menstruation record: a note plus start and end dates chosen through
 * separate pickers, whose results come back through onActivityResult. On save it builds a Record
 * from the inputs and checks the dates itself. On failure it marks the date fields with errors;
 * otherwise it shows a progress dialog and sends the record to the presenter's repository. The
 * presenter must already hold the card from the arguments, which onCreate sets.
 */
package cz.alrenex.androidskeleton.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.Bind;

import cz.alrenex.androidskeleton.domain.error.RecordError;
import cz.alrenex.androidskeleton.domain.model.Card;
import cz.alrenex.androidskeleton.domain.model.Record;
import cz.alrenex.androidskeleton.mvp.presenter.CardErrorAction;
import cz.alrenex.androidskeleton.mvp.presenter.CardPresenter2;
import cz.alrenex.androidskeleton.mvp.presenter.CardSubscribeAction;
import cz.alrenex.androidskeleton.mvp.presenter.RecordSaveFunction;
import cz.alrenex.androidskeleton.mvp.presenter.base.SubscribeOnMainFunc;
import cz.alrenex.androidskeleton.mvp.view.ProgressView;
import cz.alrenex.androidskeleton.ui.fragment.base.PresenterFragment;
import cz.alrenex.androidskeleton.utils.InputFieldUtils;
import cz.alrenex.androidskeleton.utils.TimestampUtils;

import java.text.DateFormat;
import java.util.Date;

import nhvisions.familycare.R;

@nucleus.factory.RequiresPresenter(CardPresenter2.class)
public class AddMenstruationFragment extends PresenterFragment<CardPresenter2> implements ProgressView {

    public static final String TAG = AddMenstruationFragment.class.getName();
    @Bind(R.id.edit_note)
    EditText note;
    @Bind(R.id.edit_start_date)
    EditText startDateInput;
    @Bind(R.id.edit_end_date)
    EditText endDateInput;
    /**
     * Style 2 is DateFormat.MEDIUM in the default locale; this format fills the visible date
     * fields.
     */
    private DateFormat dateFormat = DateFormat.getDateInstance(2);
    /**
     * Both dates start at creation time, but each is used only when its field has text, and only
     * the pickers set that text.
     */
    Date startDate = new Date();
    Date endDate = new Date();

    public AddMenstruationFragment() {
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments must exist and carry the card under "arg_card"; saving reads the card's
        // id, so a missing card fails at that point.
        final Card card = (Card) getArguments().getParcelable("arg_card");
        presenterHolder.getPresenter().card = card;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The field is made non-focusable so a tap opens the picker through the click listener
        // instead of the keyboard.
        startDateInput.setFocusable(false);
        startDateInput.setOnClickListener(AddMenstruationStartDateListener.create(this));
        endDateInput.setFocusable(false);
        endDateInput.setOnClickListener(AddMenstruationEndDateListener.create(this));
    }

    @Override
    protected String getTitle2() {
        return getString(R.string.new_menstruation);
    }

    @Override
    protected final void setupActionBar(final android.support.v7.app.ActionBar actionBar) {
        enableHomeUp();
    }

    @Override
    public final boolean onOptionsItemSelected(final MenuItem item) {
        boolean result = true;
        if (item.getItemId() == R.id.action_save) {
            // The anonymous subclass sets its fields in an instance initializer, reading the
            // inputs as they are at the moment Save is chosen.
            final Record record = new Record() {
                {
                    setName(AddMenstruationFragment.this.note.getText().toString());
                    // An empty field stores a null date even though a Date object exists, and the
                    // validation below reports it.
                    if (TextUtils.isEmpty(AddMenstruationFragment.this.startDateInput.getText())) {
                        setDate(null);
                    } else {
                        setDate(AddMenstruationFragment.this.startDate);
                    }
                    if (TextUtils.isEmpty(AddMenstruationFragment.this.endDateInput.getText())) {
                        setSecondDate(null);
                    } else {
                        setSecondDate(AddMenstruationFragment.this.endDate);
                    }
                    setType(10);
                    setCard(AddMenstruationFragment.this.presenterHolder.getPresenter().card.getId());
                }
            };
            // Validation collects messages on one RecordError and sets it to null when nothing
            // failed, so null means valid.
            RecordError error;
            {
                CardPresenter2 presenter = presenterHolder.getPresenter();
                error = new RecordError();
                boolean fail = false;
                if (record.getDate() == null) {
                    error.setDate(presenter.application.getString(R.string.start_date_empty));
                    fail = true;
                }
                // The end field shows only one message, and the empty message takes priority over
                // the ordering one. With start at 2000 ms and end at 1000 ms, the end is earlier
                // and gets flagged; equal times pass because the test is strict.
                if (record.getSecondDate() == null) {
                    error.setSecondDate(presenter.application.getString(R.string.end_date_empty));
                    fail = true;
                } else if (record.getDate() == null || record.getSecondDate().getTime() < record.getDate().getTime()) {
                    error.setSecondDate(presenter.application.getString(R.string.end_date_after_start));
                    fail = true;
                }
                if (!fail) {
                    error = null;
                }
            }
            if (error == null) {
                // Both errors are cleared first to remove messages left by an earlier failed
                // attempt.
                InputFieldUtils.setError2(startDateInput, (CharSequence) null);
                InputFieldUtils.setError2(endDateInput, (CharSequence) null);
                showProgressDialog(getString(R.string.saving));
                CardPresenter2 savingPresenter = presenterHolder.getPresenter();
                // A record the presenter already holds keeps its id and card; otherwise a new id
                // is taken from the current timestamp.
                if (savingPresenter.record == null) {
                    record.setId(TimestampUtils.currentTimestamp());
                    record.setCard(savingPresenter.card.getId());
                } else {
                    record.setId(savingPresenter.record.getId());
                    record.setCard(savingPresenter.record.getCard());
                }
                // Only the first result of the save chain reaches CardSubscribeAction, and
                // failures go to CardErrorAction.
                savingPresenter.repository.addHealthRecord(record).flatMap(new RecordSaveFunction(savingPresenter)).compose(savingPresenter.deliverFirst()).first().compose(SubscribeOnMainFunc.getInstance()).subscribe(new CardSubscribeAction(savingPresenter), CardErrorAction.getInstance());
            } else {
                InputFieldUtils.setError2(startDateInput, (CharSequence) error.getDate());
                InputFieldUtils.setError2(endDateInput, (CharSequence) error.getSecondDate());
            }
        } else if (item.getItemId() == R.id.action_delete) {
            deleteRecord();
        } else {
            result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    protected void deleteRecord() {
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // -1 is Activity.RESULT_OK. Request code 1 fills the start date and request code 2 the end
        // date, both from the "extra_date" extra; a cancelled picker changes nothing.
        if (resultCode == -1 && requestCode == 1) {
            onStartDatePicked((Date) data.getSerializableExtra("extra_date"));
        }
        if (resultCode == -1 && requestCode == 2) {
            onEndDatePicked((Date) data.getSerializableExtra("extra_date"));
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragmemnt_add_menstruation, container, false);
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
        // Existing items are cleared before this fragment's menu is inflated, so earlier items do
        // not stay next to it.
        menu.clear();
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.add_new_treatment, menu);
    }

    protected final void onStartDatePicked(final Date date) {
        startDate = date;
        startDateInput.setText(dateFormat.format(date));
        // Once a start date is picked, the end picker opens right away because its field is
        // clicked in code.
        endDateInput.performClick();
    }

    protected final void onEndDatePicked(final Date date) {
        endDateInput.setText(dateFormat.format(date));
        endDate = date;
    }

    /**
     * This method and showEmpty both dismiss the saving dialog and go back to the previous screen.
     */
    @Override
    public final void showProgress() {
        dismissProgressDialog();
        goBack();
    }

    @Override
    public final void hideProgress() {
        dismissProgressDialog();
    }

    @Override
    public final void showEmpty() {
        dismissProgressDialog();
        goBack();
    }
}
