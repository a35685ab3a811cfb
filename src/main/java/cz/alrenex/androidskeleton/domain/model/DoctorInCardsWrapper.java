/*
 * Pairs a card id with its DoctorInCard list; the fields are final, but the list is kept by
 * reference, so changes made to it show through getDoctorInCards().
 */
package cz.alrenex.androidskeleton.domain.model;

import java.util.List;

public class DoctorInCardsWrapper {
    public static final String TAG = DoctorInCardsWrapper.class.getName();

    private final String cardId;
    private final List<DoctorInCard> doctorInCards;

    public DoctorInCardsWrapper(String cardId, List<DoctorInCard> doctorInCards) {
        this.cardId = cardId;
        this.doctorInCards = doctorInCards;
    }

    public String getCardId() {
        return cardId;
    }

    public List<DoctorInCard> getDoctorInCards() {
        return doctorInCards;
    }
}
