/*
 * Ignores the upload response and yields PhotoSyncService.afterInsuranceUpload for the card
 * captured at construction.
 */
package cz.alrenex.androidskeleton.service;

import cz.alrenex.androidskeleton.domain.model.Card;

final class InsuranceSyncResultFunc implements rx.functions.Func1 {
  private final Card card;

  InsuranceSyncResultFunc(Card card) {
    this.card = card;
  }

  @Override public Object call(Object o) {
    return PhotoSyncService.afterInsuranceUpload(card);
  }
}
