/*
 * View contract that receives a list of inspections or shows an empty state.
 */
package cz.alrenex.androidskeleton.mvp.view.inspection;

import cz.alrenex.androidskeleton.domain.model.Inspection;

import java.util.List;

public interface InspectionView {

    void showInspections(List<Inspection> inspections);

    void showEmpty();
}
