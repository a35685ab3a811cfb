/*
 * View contract for a phone contact screen: progress on and off, one contact, an error, empty and
 * retry states, and a list of cards.
 */
package cz.alrenex.androidskeleton.mvp.view.card;

import cz.alrenex.androidskeleton.domain.model.Card;
import cz.alrenex.androidskeleton.domain.model.PhoneContact;

import java.util.List;

public interface PhoneContactView {

    void showProgress();

    void hideProgress();

    void showContact(PhoneContact phoneContact);

    void showError(Throwable throwable);

    void showEmpty();

    void showRetry();

    void showCards(List<Card> cards);
}
