/*
 * On subscription, gives a card a placeholder bitmap, then emits that same card once and
 * completes. A card without a photo gets an avatar drawn from the first letter of its name in the
 * card's color. A card with a photo gets its image loaded synchronously through Picasso, either
 * from a local file or from a photo URI. Picasso's get blocks, so this must be subscribed off the
 * main thread.
 */
package cz.alrenex.androidskeleton.service;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.squareup.picasso.Picasso;

import cz.alrenex.androidskeleton.domain.model.Card;
import cz.alrenex.androidskeleton.utils.AppUtils;
import cz.alrenex.androidskeleton.utils.HealthFormatUtils;
import cz.alrenex.androidskeleton.utils.ImageFileUtils;

import rx.Observable;
import rx.Subscriber;

import java.io.IOException;

final class PlaceholderOnSubscribe implements Observable.OnSubscribe<Card> {

    private final NotificationFireService service;
    private final Card card;


    PlaceholderOnSubscribe(NotificationFireService service, Card card) {
        this.service = service;
        this.card = card;
    }

    @Override
    public void call(Subscriber<? super Card> subscriberProxy) {
        // The 80 dp width is used only by the avatar in the no-photo branch.
        int dialogWidth = AppUtils.dpToPx(service.application, 80);
        if (TextUtils.isEmpty(card.getPhoto())) {
            int textSize = AppUtils.dpToPx(service.application, 43);
            int color = HealthFormatUtils.getCardColor(service.application, card);
            // substring(0, 1) takes the first character of the name, so an empty name throws
            // StringIndexOutOfBoundsException before anything is emitted.
            Bitmap placeholder = HealthFormatUtils.createInitialAvatar(service.application, card.getName().substring(0, 1), color, dialogWidth, textSize);
            card.setPlaceholder(placeholder);
        } else {
            try {
                Bitmap placeholder;
                // Local paths are turned into a File for Picasso; any other photo value is
                // resolved into a URI instead.
                if (ImageFileUtils.isLocalPath(card.getPhoto())) {
                    placeholder = Picasso.with(service.application)
                            .load(ImageFileUtils.toLocalFile(card.getPhoto()))
                            .get();
                } else {
                    placeholder = Picasso.with(service.application)
                            .load(AppUtils.getPhotoUri(card.getPhoto()))
                            .get();
                }

                card.setPlaceholder(placeholder);

            } catch (IOException e) {
                // A failed load is only printed. The card is still emitted below and keeps
                // whatever placeholder it had before.
                e.printStackTrace();
            }
        }
        subscriberProxy.onNext(card);
        subscriberProxy.onCompleted();
    }
}
