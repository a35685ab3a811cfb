/*
 * Shows one card's data as a set of vertical lists: treatments, doctor visits and nine record
 * categories, plus a shared empty view that is hidden or shown as their contents change. onCreate
 * requires a Card in the arguments and hands it to the presenter. onViewCreated then builds an
 * adapter per list, asks the presenter to load sections 0, 1, 2 and 4, and wires clicks. The
 * TreatmentListView show methods fill the adapters and call updateEmptyState each time. Click
 * handling lives in static helpers: row 0 can open the section's history, view type 2 runs the
 * adapter's own action, and other rows run a per-section callback.
 */
package cz.alrenex.androidskeleton.ui.fragment.family;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;

import cz.alrenex.androidskeleton.domain.model.Card;
import cz.alrenex.androidskeleton.domain.model.DoctorVisit;
import cz.alrenex.androidskeleton.domain.model.HistoryItem;
import cz.alrenex.androidskeleton.domain.model.Record;
import cz.alrenex.androidskeleton.domain.model.TreatmentItem;
import cz.alrenex.androidskeleton.mvp.presenter.family.RecordsPresenter;
import cz.alrenex.androidskeleton.mvp.view.treatment.TreatmentListView;
import cz.alrenex.androidskeleton.ui.activity.base.BaseFragmentActivity;
import cz.alrenex.androidskeleton.ui.adapter.DoctorVisitAdapter;
import cz.alrenex.androidskeleton.ui.adapter.LoadingView;
import cz.alrenex.androidskeleton.ui.adapter.RecordAdapter;
import cz.alrenex.androidskeleton.ui.adapter.TreatmentsAdapter;
import cz.alrenex.androidskeleton.ui.fragment.HistoryFragment;
import cz.alrenex.androidskeleton.ui.fragment.base.PresenterFragment;
import cz.alrenex.androidskeleton.ui.fragment.dialog.RecordEditDialogFragment;
import cz.alrenex.androidskeleton.ui.fragment.record.AddRecordFragment;
import cz.alrenex.androidskeleton.ui.fragment.record.EditRecordFragment;
import cz.alrenex.androidskeleton.ui.view.ItemClickSupport;
import cz.alrenex.androidskeleton.utils.callback.DialogCallback;

import rx.functions.Action2;

import java.util.List;

import nhvisions.familycare.R;

/**
 * The annotation names RecordsPresenter as the presenter type; both onCreate and onViewCreated
 * reach it through presenterHolder.getPresenter().
 */
@nucleus.factory.RequiresPresenter(RecordsPresenter.class)
public class MedicalRecordsFragment extends PresenterFragment<RecordsPresenter> implements TreatmentListView {

    public final static String TAG = MedicalRecordsFragment.class.getName();

    /**
     * Bundle key under which newInstance stores the Card and onCreate reads it back, so both must
     * use this same key.
     */
    private static final String ARG_CARD = "arg_card";

    /**
     * These view fields are filled by MedicalRecordsFragment$$ViewBinder.bind and set back to null
     * by its unbind.
     */
    @Bind(R.id.view_treatments_recycler)
    RecyclerView treatmentsRecycler;

    @Bind(R.id.view_doctor_recycler)
    RecyclerView doctorRecycler;

    @Bind(R.id.view_allergy_recycler)
    RecyclerView allergyRecycler;

    @Bind(R.id.view_prevent_recycler)
    RecyclerView preventRecycler;

    @Bind(R.id.view_vaccine_recycler)
    RecyclerView vaccineRecycler;

    @Bind(R.id.view_birth_defects_recycler)
    RecyclerView birthDefectsRecycler;

    @Bind(R.id.view_diseases_recycler)
    RecyclerView diseasesRecycler;

    @Bind(R.id.view_operation_recycler)
    RecyclerView operationRecycler;

    @Bind(R.id.view_past_diseases_recycler)
    RecyclerView pastDiseasesRecycler;

    @Bind(R.id.view_others_recycler)
    RecyclerView othersRecycler;

    @Bind(R.id.view_menstruation_recycler)
    RecyclerView menstruationRecycler;

    /**
     * Single empty-state view shared by all lists; onViewCreated sets its text and
     * updateEmptyState toggles its visibility.
     */
    @Bind(android.R.id.empty)
    View emptyView;

    /**
     * One adapter per list, all created in onViewCreated. menstruationAdapter stays null when the
     * menstruation list is removed, and every use of it checks for that.
     */
    private TreatmentsAdapter treatmentsAdapter;
    private DoctorVisitAdapter doctorAdapter;
    private RecordAdapter allergyAdapter;
    private RecordAdapter preventAdapter;
    private RecordAdapter vaccineAdapter;
    private RecordAdapter birthDefectsAdapter;
    private RecordAdapter diseasesAdapter;
    private RecordAdapter operationAdapter;
    private RecordAdapter pastDiseasesAdapter;
    private RecordAdapter othersAdapter;
    private RecordAdapter menstruationAdapter;

    /**
     * Read from the arguments in onCreate. onViewCreated reads its type and gender, and
     * openHistory and editRecord use its id.
     */
    Card card;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing argument Bundle or missing key fails at once with IllegalArgumentException, so
        // later code can assume card is set. The presenter gets the same Card here, before
        // onViewCreated makes any loadRecords call.
        if (getArguments() != null && getArguments().containsKey(ARG_CARD)) {
            card = (Card) getArguments().getParcelable(ARG_CARD);
            presenterHolder.getPresenter().setCard(card);
        } else {
            throw new IllegalArgumentException("You have set Card to arguments");
        }
    }

    @Override
    protected final void setupActionBar(android.support.v7.app.ActionBar actionBar) {

    }

    @Override
    protected final String getTitle2() {

        return null;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_medical_records, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.setBackgroundColor(Color.WHITE);

        // The ImageSpan covers the range from length - 1 to length, so the final character of the
        // string is drawn as the grey add-button icon; the string resource must therefore have at
        // least one character.
        TextView info = (TextView) emptyView.findViewById(R.id.txt_info);
        Spannable infoSpannable = new SpannableString(getString(R.string.no_treatment_yet));
        infoSpannable.setSpan(new ImageSpan(getContext(), R.drawable.ic_add_button_grey), infoSpannable.length() - 1, infoSpannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        info.setText(infoSpannable);

        // Sections with history pass their section number twice: to loadRecords as the section to
        // fetch, and to setupRecyclerWithActions as allHistoryOption, which is what the history
        // callback later receives. Treatments use 0, doctor visits 1, prevent 2 and vaccine 4.
        treatmentsAdapter = new TreatmentsAdapter();
        configureRecyclerView(treatmentsRecycler);
        treatmentsRecycler.setAdapter(treatmentsAdapter);
        presenterHolder.getPresenter().loadRecords(card, 0, treatmentsAdapter);
        // The long-click action is a no-op, not null. Long presses on treatment rows are
        // consumed and do nothing.
        setupRecyclerWithActions(treatmentsRecycler, treatmentsAdapter, new TreatmentItemClickListener(this),
                MedicalRecordsRefreshListener.getInstance(), 0, this::openHistory);

        doctorAdapter = new DoctorVisitAdapter();
        configureRecyclerView(doctorRecycler);
        doctorRecycler.setAdapter(doctorAdapter);
        presenterHolder.getPresenter().loadRecords(card, 1, doctorAdapter);
        setupRecyclerWithActions(doctorRecycler, doctorAdapter, new DoctorVisitClickListener(this),
                MedicalRecordsReloadListener.getInstance(), 1, this::openHistory);

        // Allergy has no loadRecords call and no history option. Its rows come only from
        // showRecords under key 3.
        allergyAdapter = new RecordAdapter(getString(R.string.allergy));
        configureRecyclerView(allergyRecycler);
        allergyRecycler.setAdapter(allergyAdapter);
        setupRecycler(allergyRecycler, allergyAdapter, new AllergyClickListener(this));

        preventAdapter = new RecordAdapter(getString(R.string.inspections));
        configureRecyclerView(preventRecycler);
        preventRecycler.setAdapter(preventAdapter);
        presenterHolder.getPresenter().loadRecords(card, 2, preventAdapter);
        // The Integer given to this lambda is the row position handed on by the click handling, so
        // getRecord is called with a position. The long-click action is null here, so long presses
        // on this list run nothing.
        setupRecyclerWithActions(preventRecycler, preventAdapter, (presenter, recordId) -> editRecord(preventAdapter.getRecord(recordId), Record.COLUMN_INSPECTION), null, 2, this::openHistory);

        vaccineAdapter = new RecordAdapter(getString(R.string.vaccine));
        configureRecyclerView(vaccineRecycler);
        vaccineRecycler.setAdapter(vaccineAdapter);
        presenterHolder.getPresenter().loadRecords(card, 4, vaccineAdapter);
        setupRecyclerWithActions(vaccineRecycler, vaccineAdapter, (presenter, recordId) -> editRecord(vaccineAdapter.getRecord(recordId), Record.COLUMN_VACCINES), null, 4, this::openHistory);

        birthDefectsAdapter = new RecordAdapter(getString(R.string.birth_defects));
        configureRecyclerView(birthDefectsRecycler);
        birthDefectsRecycler.setAdapter(birthDefectsAdapter);
        setupRecycler(birthDefectsRecycler, birthDefectsAdapter, new BirthDefectsClickListener(this));

        diseasesAdapter = new RecordAdapter(getString(R.string.diseases));
        configureRecyclerView(diseasesRecycler);
        diseasesRecycler.setAdapter(diseasesAdapter);
        setupRecycler(diseasesRecycler, diseasesAdapter, new DiseasesClickListener(this));

        operationAdapter = new RecordAdapter(getString(R.string.operations));
        configureRecyclerView(operationRecycler);
        operationRecycler.setAdapter(operationAdapter);
        // Operations and past diseases open the editor directly through editRecord, each with its
        // own column, and have no history option.
        setupRecycler(operationRecycler, operationAdapter, (presenter, recordId) -> editRecord(operationAdapter.getRecord(recordId), Record.COLUMN_OPERATIONS));

        pastDiseasesAdapter = new RecordAdapter(getString(R.string.past_diseases));
        configureRecyclerView(pastDiseasesRecycler);
        pastDiseasesRecycler.setAdapter(pastDiseasesAdapter);
        setupRecycler(pastDiseasesRecycler, pastDiseasesAdapter, (presenter, recordId) -> editRecord(pastDiseasesAdapter.getRecord(recordId), Record.COLUMN_PAST_DISEASES));

        othersAdapter = new RecordAdapter(getString(R.string.others));
        configureRecyclerView(othersRecycler);
        othersRecycler.setAdapter(othersAdapter);
        setupRecycler(othersRecycler, othersAdapter, new OthersClickListener(this));

        // The menstruation list is kept only for cards of type 0 whose gender is not exactly
        // "male"; a null gender also keeps it, because equals is called on the literal. Example:
        // type 0 with gender "female" keeps it, while type 1 removes the view from its parent and
        // leaves menstruationAdapter null.
        if ((card.getType() == 0) && !"male".equals(card.getGender())) {
            menstruationAdapter = new RecordAdapter(getString(R.string.menstruation));
            configureRecyclerView(menstruationRecycler);
            menstruationRecycler.setAdapter(menstruationAdapter);
            setupRecycler(menstruationRecycler, menstruationAdapter, new EditMenstruationClickListener(this));
        } else {
            ((ViewGroup) menstruationRecycler.getParent()).removeView(menstruationRecycler);
        }
    }

    @Override
    public final void showTreatments(List<TreatmentItem> treatmentItems) {
        // Replaces the treatment rows, then recomputes the empty view because the total row count
        // may have changed.
        treatmentsAdapter.setTreatmentItems(treatmentItems);
        updateEmptyState();
    }

    @Override
    public final void showVisits(List<DoctorVisit> doctorVisits) {
        doctorAdapter.setVisits(doctorVisits);
        updateEmptyState();
    }

    @Override
    public final void showRecords(SparseArray<List<Record>> records) {
        // Keys map to adapters: 2 prevent, 3 allergy, 4 vaccine, 5 birth defects, 6 diseases, 7
        // operation, 8 past diseases, 9 others, 10 menstruation. SparseArray.get returns null for
        // an absent key, and that null is passed to setRecords as is.
        preventAdapter.setRecords(records.get(2));
        allergyAdapter.setRecords(records.get(3));

        vaccineAdapter.setRecords(records.get(4));
        birthDefectsAdapter.setRecords(records.get(5));
        diseasesAdapter.setRecords(records.get(6));
        operationAdapter.setRecords(records.get(7));
        pastDiseasesAdapter.setRecords(records.get(8));
        othersAdapter.setRecords(records.get(9));
        if (menstruationAdapter != null) {
            menstruationAdapter.setRecords(records.get(10));
        }
        updateEmptyState();
    }

    @Override
    public final void showHistory(LoadingView adapter, List<? extends HistoryItem> items) {
        // The flag is set true when at least one history item exists and false when the list is
        // empty. handleItemClick opens history from row 0 only while it is true, and
        // updateEmptyState keeps the empty view hidden while any adapter has it set.
        adapter.setLoading((items.size() > 0));
        updateEmptyState();
    }

    /**
     * Stores the Card under ARG_CARD; a fragment created without this factory has no such
     * argument, and its onCreate throws.
     */
    public static Fragment newInstance(Card card) {
        Fragment fragment = new MedicalRecordsFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_CARD, card);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Call this only after onViewCreated has created the adapters, because every adapter except
     * menstruationAdapter is used here without a null check.
     */
    private void updateEmptyState() {
        int count = treatmentsAdapter.getItemCount();
        count += doctorAdapter.getItemCount();
        count += preventAdapter.getItemCount();
        count += allergyAdapter.getItemCount();

        count += vaccineAdapter.getItemCount();
        count += birthDefectsAdapter.getItemCount();
        count += diseasesAdapter.getItemCount();
        count += operationAdapter.getItemCount();
        count += pastDiseasesAdapter.getItemCount();
        count += othersAdapter.getItemCount();
        if (menstruationAdapter != null) {
            count += menstruationAdapter.getItemCount();
        }

        boolean loading = (treatmentsAdapter.isLoading()
                || doctorAdapter.isLoading()
                || preventAdapter.isLoading()
                || allergyAdapter.isLoading()

                || vaccineAdapter.isLoading()
                || birthDefectsAdapter.isLoading()
                || diseasesAdapter.isLoading()
                || operationAdapter.isLoading()
                || pastDiseasesAdapter.isLoading()
                || othersAdapter.isLoading()
                || ((menstruationAdapter != null) && menstruationAdapter.isLoading()));

        // The empty view shows only when the total is zero and no adapter reports isLoading.
        // Example: every list has 0 rows but doctorAdapter.isLoading() is true, so the view stays
        // GONE.
        if ((count > 0) || loading) {
            emptyView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    private void openHistory(int type) {
        // type is the allHistoryOption of the tapped section (0, 1, 2 or 4 in onViewCreated). The
        // card id goes both into the history arguments and into the host activity intent.
        Bundle histArgs = HistoryFragment.newArguments(card.getId(), type);
        Intent intent = BaseFragmentActivity.createIntent(getContext(), HistoryFragment.class.getName(), histArgs, card.getId());
        startActivity(intent);
    }

    private static <T extends RecyclerView.Adapter & ActionCallback & LoadingView> void setupRecycler(RecyclerView recyclerView, T adapter, rx.functions.Action2<T, Integer> actionCallback) {
        // Used by sections without history: it passes a null long-click action, -1 as the option
        // and a null history callback, so there is no history callback to run for row 0.
        setupRecyclerWithActions(recyclerView, adapter, actionCallback, null, -1, null);
    }

    private static <T extends RecyclerView.Adapter & ActionCallback & LoadingView> void setupRecyclerWithActions(RecyclerView recyclerView, T adapter, rx.functions.Action2<T, Integer> actionCallback, rx.functions.Action2<T, Integer> longClickAction, int allHistoryOption, DialogCallback<Integer> allCallback) {
        // Clicks go to MedicalRecordsItemClickListener together with the section's callbacks,
        // while long clicks are handled inline below.
        ItemClickSupport itemClickSupport = ItemClickSupport.from(recyclerView);
        itemClickSupport.setOnItemClickListener(new MedicalRecordsItemClickListener(allCallback, adapter, allHistoryOption, actionCallback));
        itemClickSupport.setOnItemLongClickListener((parent, position) -> {
            // The view type is read from the RecyclerView's current adapter rather than from the
            // adapter argument; onViewCreated always calls setAdapter first, so both are the same
            // object.
            int type = parent.getAdapter().getItemViewType(position);

            // Rows of view type 0 or 2 never run the long-click action, and the listener reports
            // the long press as handled in every case.
            if ((type != 2)
                    && (type != 0)
                    && (longClickAction != null)) {
                longClickAction.call(adapter, position);
            }
            return true;
        });
    }

    final void editRecord(Record record, String column) {
        // Builds the edit arguments from the record, its column name and the card, then opens
        // EditRecordFragment in a host activity tied to the card id.
        Bundle editArgs = AddRecordFragment.createEditArguments(record, column, card);
        Intent intent = BaseFragmentActivity.createIntent(getContext(), EditRecordFragment.class.getName(), editArgs, card.getId());
        startActivity(intent);
    }

    final void showRecordDialog(Record record, String column) {
        // Shows the record in a dialog through the fragment manager, tagged with
        // RecordEditDialogFragment.TAG, instead of starting a new activity.
        RecordEditDialogFragment.newInstance(record, column)
                .show(getFragmentManager(), RecordEditDialogFragment.TAG);
    }

    private void configureRecyclerView(RecyclerView recyclerView) {
        // Fixed size tells the RecyclerView that its own size does not depend on the adapter
        // contents; nested scrolling is turned off for each list.
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        // Dividers are drawn inside each item's bounds, including after the last row, and
        // MedicalRecordsLongClickFilter decides which rows get one.
        recyclerView.addItemDecoration(new com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration.Builder(getContext())
                .positionInsideItem(true)
                .colorResId(R.color.text_color_primary_20_alpha)
                .showLastDivider()
                // no divider under rows of view type 0
                .visibilityProvider(MedicalRecordsLongClickFilter.getInstance())
                .build());
    }

    // no divider under rows of view type 0
    static boolean canLongClick(int position, RecyclerView parent) {
        // Returns true exactly when the parent's current adapter reports view type 0 at position.
        return parent.getAdapter().getItemViewType(position) == 0;
    }

    static void handleItemClick(DialogCallback<Integer> allCallback, RecyclerView.Adapter adapter, int allHistoryOption,
                                rx.functions.Action2 actionCallback, RecyclerView parent, int position) {
        // The branches are tried in order, so position 0 only ever reaches the history branch,
        // whatever its view type. That branch runs only if a history callback was given and
        // isLoading is true. Otherwise, a row of view type 2 calls the adapter's onAction.
        // Example: a tap at position 3 of view type 1 calls actionCallback with the adapter and 3,
        // while a tap at 0 on the allergy list runs nothing because its history callback is null.
        if (position == 0) {
            // the first row opens the history of this section
            if (allCallback != null && ((LoadingView) adapter).isLoading()) {
                allCallback.onResult(allHistoryOption);
            }
        } else if (parent.getAdapter().getItemViewType(position) == 2) {
            ((ActionCallback) adapter).onAction();
        } else if (position > 0 && actionCallback != null) {
            // A negative position that is not view type 2 falls through without any call.
            actionCallback.call(adapter, position);
        }
    }

    // long press on a treatment row: consumed, nothing happens
    static void refresh() {
    }

    // long press on a visit row: consumed, nothing happens
    static void reload() {
    }
}
