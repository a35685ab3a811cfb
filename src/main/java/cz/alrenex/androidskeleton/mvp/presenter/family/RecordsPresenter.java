/*
 * Presenter that loads a Card's treatments, doctor visits, records and paged history from the
 * injected HealthRepository2 and hands them to a TreatmentListView through Nucleus deliveries.
 * setCard must be called after onCreate has injected recordService; it stores the card and starts
 * three long-lived chains, while each loadRecords call starts a one-shot chain for one page. The
 * static helpers hold the work of the small Rx classes: isActive filters records, toTreatmentItem
 * pairs a treatment with a dosage for the current moment, groupByType splits records into per-type
 * lists, and the deliver methods pass results to the view.
 */
package cz.alrenex.androidskeleton.mvp.presenter.family;

import android.os.Bundle;
import android.util.SparseArray;

import cz.alrenex.androidskeleton.App;
import cz.alrenex.androidskeleton.Constants;
import cz.alrenex.androidskeleton.domain.model.Card;
import cz.alrenex.androidskeleton.domain.model.Dosage;
import cz.alrenex.androidskeleton.domain.model.Record;
import cz.alrenex.androidskeleton.domain.model.Treatment;
import cz.alrenex.androidskeleton.domain.model.TreatmentItem;
import cz.alrenex.androidskeleton.mvp.presenter.base.BasePresenter;
import cz.alrenex.androidskeleton.mvp.presenter.base.SubscribeOnMainFunc;
import cz.alrenex.androidskeleton.mvp.view.treatment.TreatmentListView;
import cz.alrenex.androidskeleton.repository.HealthRepository2;
import cz.alrenex.androidskeleton.ui.adapter.LoadingView;
import cz.alrenex.androidskeleton.utils.DosageCalculator;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public class RecordsPresenter extends BasePresenter<TreatmentListView> {

    @Inject
    public HealthRepository2 recordService;

    public Card card;
    public static final String TAG = RecordsPresenter.class.getName();


    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // recordService is null until this injection runs, so calling setCard or loadRecords
        // before onCreate throws NullPointerException.
        App.getAppComponent().inject(this);
    }


    /**
     * Keeps the card and follows its treatments, doctor visits and records: treatments as
     * TreatmentItems, visits as a list, and the records still active grouped by type.
     */
    public final void setCard(Card card) {
        this.card = card;
        // deliverLatestCache keeps the latest emission and delivers it again each time a view
        // attaches, so the lists reappear after the view is recreated. The card id is read once
        // here, so a later change to this.card does not redirect running chains.
        add(recordService.getTreatments(card.getId(), false)
                .flatMap(new MapRecordsFunc(this))
                .compose(deliverLatestCache())
                .compose(SubscribeOnMainFunc.getInstance())
                .subscribe(new LoadRecordsAction(this), new LogRecordsErrorAction(this)));
        // Same shape as the treatment chain; an error that reaches this subscription is only
        // printed by PrintErrorAction.
        add(recordService.getDoctorVisits(card.getId(), false)
                .flatMap(new PresenterListMapper(this))
                .compose(deliverLatestCache())
                .compose(SubscribeOnMainFunc.getInstance())
                .subscribe(new PresenterSubscribeAction(this), PrintErrorAction.instance()));
        // This chain adds a map step after flatMap, so the cached value that is delivered is the
        // mapped result, not the flattened list.
        add(recordService.getRecords(card.getId())
                .flatMap(new PresenterListFunc(this))
                .map(new PresenterItemsFunc(this))
                .compose(deliverLatestCache())
                .compose(SubscribeOnMainFunc.getInstance())
                .subscribe(new PresenterLoadSubscriber(this), new PresenterErrorConsumer(this)));
    }

    /**
     * deliverFirst hands only the first emission to the view, so each call shows one page of
     * history. loadingView is captured by the inner action and passed unchanged to showHistory.
     */
    public final void loadRecords(Card card, int page, LoadingView loadingView) {
        add(recordService.getHistory(card.getId(), page)
                .compose(deliverFirst())
                .compose(SubscribeOnMainFunc.getInstance())
                .subscribe(new rx.functions.Action1() {
                    @Override
                    public final void call(Object delivery) {
                        ((nucleus.presenter.delivery.Delivery) delivery).split(
                                new rx.functions.Action2() {
                                    @Override
                                    public final void call(Object view, Object history) {
                                        ((TreatmentListView) view).showHistory(loadingView, (List) history);
                                    }
                                },
                                LogRecordErrorAction.instance()
                        );
                    }
                }, PrintErrorAction.instance()));
    }

    static void printHistoryError(Throwable error) {
        error.printStackTrace();
    }

    // records of type 2 and 4 are kept only while their date lies in the future
    static Boolean isActive(Record record) {
        // Example: a type-4 record dated one hour ahead gives true and one dated an hour ago gives
        // false; a date equal to the current millisecond also gives false because the comparison
        // is strict. Any other type, such as 3, gives true without reading the date.
        if ((record.getType() == 2) || (record.getType() == 4)) {
            return (record.getDate().getTime() > System.currentTimeMillis());
        }
        return true;
    }

    static void logError(Throwable e) {
        e.printStackTrace();
    }

    static TreatmentItem toTreatmentItem(Treatment treatment) {
        // The dosage is chosen for the moment of this call, taken from new Date().
        Dosage dosage = DosageCalculator.findDosage(treatment.getDosages(), new Date(), treatment);

        return new TreatmentItem(treatment, dosage);
    }

    static void logRecordError(Throwable error) {
        error.printStackTrace();
    }

    static rx.Observable toTreatmentItems(List treatments) {
        // toList waits for the source to complete and emits one List in input order; an empty
        // input emits an empty list rather than nothing.
        return rx.Observable.from(treatments).map(BuildTreatmentItemFunc.instance()).toList();
    }

    static rx.Observable toListObservable(List items) {
        // Emits one new List holding the same items in the same order.
        return rx.Observable.from(items).toList();
    }

    static rx.Observable filterActive(List records) {
        // OperatorToObservableList collects the records that pass the filter into one List, as
        // toList does; for example, [type 2 past, type 3, type 4 future] yields [type 3, type 4
        // future].
        return rx.Observable.from(records).filter(FilterRecordsFunc.instance()).lift(rx.internal.operators.OperatorToObservableList.instance());
    }

    // one list per record type, records with a type below 2 are skipped
    static SparseArray groupByType(List records) {
        // Keys run from 2 to menuTitles.length - 1 (the section titles, indexed by record type);
        // for example, a length of 5 gives the keys 2, 3 and 4, each with an empty list.
        SparseArray<List<Record>> groups = new SparseArray<>();
        for (int type = 2; type < Constants.menuTitles.length; type++) {
            groups.put(type, new ArrayList<>());
        }
        // Example: with menuTitles of length 5 and input types [1, 3, 2, 3], the type-1 record is
        // skipped and the result is 2 → [the type-2 record], 3 → [both type-3 records in input
        // order], 4 → []. A non-Record element throws ClassCastException here.
        for (Record record : (List<Record>) records) {
            if (record.getType() >= 2) {
                // A type of menuTitles.length or higher has no list, so get returns null and add
                // throws a NullPointerException.
                groups.get(record.getType()).add(record);
            }
        }
        return groups;
    }

    /**
     * The deliver methods pass results straight to the view; Nucleus split calls them only while a
     * view is attached.
     */
    static void deliverRecordGroups(TreatmentListView view, SparseArray groups) {
        view.showRecords(groups);
    }

    static void printRecordsError(Throwable error) {
        error.printStackTrace();
    }

    static void deliverVisits(TreatmentListView view, List visits) {
        view.showVisits(visits);
    }

    static void deliverTreatments(TreatmentListView view, List treatments) {
        view.showTreatments(treatments);
    }

    static void printLoadError(Throwable error) {
        error.printStackTrace();
    }

    static void noOp() {
    }
}
