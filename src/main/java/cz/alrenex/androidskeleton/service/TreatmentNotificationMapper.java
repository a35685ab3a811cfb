/*
 * Shared function that reports, through NotificationFireService.hasDosages, whether a Treatment
 * has dosages; the argument must be a Treatment or the cast fails.
 */
package cz.alrenex.androidskeleton.service;

import cz.alrenex.androidskeleton.domain.model.Treatment;

final class TreatmentNotificationMapper implements rx.functions.Func1 {


  private TreatmentNotificationMapper() {
  }


  private static final TreatmentNotificationMapper instance = new TreatmentNotificationMapper();

    public static rx.functions.Func1 getInstance() {
        return instance;
    }

  @Override
  public Object call(Object a) {
      return NotificationFireService.hasDosages((Treatment) a);
  }

}
