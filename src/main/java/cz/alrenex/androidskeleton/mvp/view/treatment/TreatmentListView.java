/*
 * View contract for treatment screens: treatment items, doctor visits, records grouped in a
 * SparseArray keyed by int, and history items shown through an adapter. That adapter's type is
 * ui.adapter.LoadingView, which is a different type from mvp.view.LoadingView despite the shared
 * name.
 */
package cz.alrenex.androidskeleton.mvp.view.treatment;

import android.util.SparseArray;

import cz.alrenex.androidskeleton.domain.model.DoctorVisit;
import cz.alrenex.androidskeleton.domain.model.HistoryItem;
import cz.alrenex.androidskeleton.domain.model.Record;
import cz.alrenex.androidskeleton.domain.model.TreatmentItem;
import cz.alrenex.androidskeleton.ui.adapter.LoadingView;

import java.util.List;

public interface TreatmentListView {

    void showTreatments(List<TreatmentItem> treatments);

    void showVisits(List<DoctorVisit> visits);

    void showRecords(SparseArray<List<Record>> records);

    void showHistory(LoadingView adapter, List<? extends HistoryItem> historyItems);
}
