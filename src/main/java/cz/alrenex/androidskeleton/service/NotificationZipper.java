/*
 * Ignores its input and returns an observable that zips the card's treatment with
 * getDosage(cardId, start, end), combined by TreatmentDosageFunc. The card id and both ints are
 * fixed at construction.
 */
package cz.alrenex.androidskeleton.service;

final class NotificationZipper implements rx.functions.Func1 {


  private final NotificationFireService service;


  private final String cardId;


  private final int start;


  private final int end;


  NotificationZipper(NotificationFireService service, String cardId, int start, int end) {
      this.service = service;
      this.cardId = cardId;
      this.start = start;
      this.end = end;
  }

      @Override
      public Object call(Object arg) {
          return rx.Observable.zip(service.cardStore.getTreatment(cardId),
                  service.cardStore.getDosage(cardId, start, end),
                  TreatmentDosageFunc.getInstance());
      }
  }
