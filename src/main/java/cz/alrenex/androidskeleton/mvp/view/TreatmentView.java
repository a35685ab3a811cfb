/*
 * View contract that adds one visit, record or treatment at a time, each passed with the Card it
 * belongs to.
 */
package cz.alrenex.androidskeleton.mvp.view;

import cz.alrenex.androidskeleton.domain.model.Card;
import cz.alrenex.androidskeleton.domain.model.DoctorVisit;
import cz.alrenex.androidskeleton.domain.model.Record;
import cz.alrenex.androidskeleton.domain.model.Treatment;

public interface TreatmentView {

    void addVisit(DoctorVisit visit, Card card);

    void addRecord(Record record, Card card);

    void addTreatment(Treatment treatment, Card card);
}
