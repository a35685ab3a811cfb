/*
 * Observable source that CardPresenter3 creates once per card. On subscribe it draws an
 * initial-letter avatar in the card's color, sized from 80 dp and 43 dp converted to pixels. It
 * then emits that single bitmap and completes, synchronously on the subscribing thread.
 */
package cz.alrenex.androidskeleton.mvp.presenter;

import android.graphics.Bitmap;

import cz.alrenex.androidskeleton.domain.model.Card;
import cz.alrenex.androidskeleton.utils.DensityUtils;
import cz.alrenex.androidskeleton.utils.HealthFormatUtils;

final class RenderAvatarAction implements rx.Observable.OnSubscribe {

    private final CardPresenter3 presenter;
    private final Card card;

    RenderAvatarAction(CardPresenter3 presenter, Card card) {

        this.presenter = presenter;
        this.card = card;
    }

    @Override
    public void call(Object target) {
        rx.Subscriber subscriber = (rx.Subscriber) target;

        int color = HealthFormatUtils.getCardColor(presenter.application, card);
        // Only the first character is used; an empty name throws StringIndexOutOfBoundsException
        // and a null name throws NullPointerException.
        String firstNameLetter = card.getName().substring(0, 1);
        Bitmap avatar = HealthFormatUtils.createInitialAvatar(
                presenter.application,
                firstNameLetter,
                color,
                DensityUtils.dpToPx(presenter.application, 80),
                DensityUtils.dpToPx(presenter.application, 43)
        );

        subscriber.onNext(avatar);
        subscriber.onCompleted();
    }

}
