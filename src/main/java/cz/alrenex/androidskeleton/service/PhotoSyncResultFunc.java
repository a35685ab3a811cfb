/*
 * Ignores the upload response and yields PhotoSyncService.afterPhotoUpload for the card captured
 * at construction.
 */
package cz.alrenex.androidskeleton.service;

import cz.alrenex.androidskeleton.domain.model.Card;

final class PhotoSyncResultFunc implements rx.functions.Func1 {
  private final Card card;

  PhotoSyncResultFunc(Card card) {
    this.card = card;
  }

  @Override public Object call(Object o) {
    return PhotoSyncService.afterPhotoUpload(card);
  }
}
