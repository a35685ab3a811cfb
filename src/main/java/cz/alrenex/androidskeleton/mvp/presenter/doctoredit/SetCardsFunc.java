/*
 * Zip combiner that sets the second value, a list of DoctorInCard links, on the first, a Doctor,
 * and returns that same doctor object.
 */
package cz.alrenex.androidskeleton.mvp.presenter.doctoredit;

import cz.alrenex.androidskeleton.domain.model.Doctor;
import cz.alrenex.androidskeleton.domain.model.DoctorInCard;

import java.util.List;

public final class SetCardsFunc implements rx.functions.Func2 {
  private static final SetCardsFunc INSTANCE = new SetCardsFunc();

  private SetCardsFunc() {
  }

  public static rx.functions.Func2 getInstance() {
    return INSTANCE;
  }

  @Override()
  public final java.lang.Object call(final java.lang.Object doctorObject, final java.lang.Object cardsObject) {
    Doctor doctor = (Doctor)doctorObject;
    // The unchecked cast is not checked against the element type; a wrong element only fails when
    // it is read as a DoctorInCard.
    List<DoctorInCard> cards = (List<DoctorInCard>)cardsObject;

    // The doctor is changed in place; the synced delete drops these member links.
    doctor.setDoctorInCards(cards);

    // The input object is returned, so any other holder of this Doctor also sees the new list.
    return doctor;
  }
}
