/*
 * View contract that receives a list of any HistoryItem subtype to display.
 */
package cz.alrenex.androidskeleton.mvp.view;

import cz.alrenex.androidskeleton.domain.model.HistoryItem;

import java.util.List;

public interface HistoryView {

    void showHistory(List<? extends HistoryItem> historyItems);
}
