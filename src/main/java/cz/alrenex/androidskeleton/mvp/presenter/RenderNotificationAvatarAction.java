/*
 * Observable source for a HealthNotificationPresenter. When subscribed, it renders one avatar
 * bitmap from the first letter of the card's name, in the card's color, emits it and completes.
 * The avatar size comes from the notify_avatar_size dimension resource and the text size from 40
 * dp, both in pixels.
 */
package cz.alrenex.androidskeleton.mvp.presenter;

import android.graphics.Bitmap;

import cz.alrenex.androidskeleton.domain.model.Card;
import cz.alrenex.androidskeleton.utils.DensityUtils;
import cz.alrenex.androidskeleton.utils.HealthFormatUtils;

import nhvisions.familycare.R;

public final class RenderNotificationAvatarAction implements rx.Observable.OnSubscribe {

    private final HealthNotificationPresenter presenter;
    private final Card card;

    public RenderNotificationAvatarAction(HealthNotificationPresenter presenter, Card card) {

        this.presenter = presenter;
        this.card = card;
    }

    @Override
    public void call(Object target) {
        rx.Subscriber subscriber = (rx.Subscriber) target;

        int avatarSize = presenter.application.getResources().getDimensionPixelSize(R.dimen.notify_avatar_size);
        int textSize = DensityUtils.dpToPx(presenter.application, 40);

        int color = HealthFormatUtils.getCardColor(presenter.application, card);
        // An empty card name throws StringIndexOutOfBoundsException here.
        String firstNameLetter = card.getName().substring(0, 1);
        Bitmap avatar = HealthFormatUtils.createInitialAvatar(
                presenter.application, firstNameLetter,color, avatarSize, textSize
        );

        subscriber.onNext(avatar);
        subscriber.onCompleted();
    }

}
