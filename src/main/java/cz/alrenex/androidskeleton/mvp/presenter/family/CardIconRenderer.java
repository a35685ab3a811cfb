/*
 * Builds an avatar image for one card, lazily, when something subscribes to the Observable created
 * from it. On subscription it converts 80 dp and 43 dp to pixels, looks up the card's color, and
 * passes these with the first character of the card's name to
 * HealthFormatUtils.createInitialAvatar. It emits that one result and then completes, so each
 * subscriber gets exactly one value.
 */
package cz.alrenex.androidskeleton.mvp.presenter.family;

import cz.alrenex.androidskeleton.domain.model.Card;
import cz.alrenex.androidskeleton.utils.DensityUtils;
import cz.alrenex.androidskeleton.utils.HealthFormatUtils;

public final class CardIconRenderer implements rx.Observable.OnSubscribe {
    private final FamilyCardPresenter presenter;
    private final Card card;

    @Override
    public final void call(Object value) {
        FamilyCardPresenter familyCardPresenter = this.presenter;
        Card card = this.card;
        rx.Subscriber subscriber = (rx.Subscriber) value;
        int largePx = DensityUtils.dpToPx(familyCardPresenter.application, 80);
        int smallPx = DensityUtils.dpToPx(familyCardPresenter.application, 43);
        int cardColor = HealthFormatUtils.getCardColor(familyCardPresenter.application, card);
        // substring(0, 1) needs a name at least one character long, so an empty name throws
        // StringIndexOutOfBoundsException and a null name throws NullPointerException before
        // anything is emitted; "Anna" yields "A".
        subscriber.onNext(HealthFormatUtils.createInitialAvatar(familyCardPresenter.application, card.getName().substring(0, 1), cardColor, largePx, smallPx));
        subscriber.onCompleted();
    }

    public CardIconRenderer(FamilyCardPresenter familyCardPresenter, Card card) {
        this.presenter = familyCardPresenter;
        this.card = card;
    }
}
