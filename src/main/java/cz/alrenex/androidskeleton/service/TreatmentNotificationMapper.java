package cz.alrenex.androidskeleton.service;

import cz.alrenex.androidskeleton.domain.model.Treatment;

/**
 * Maps each treatment to a health notification.
 */
final class TreatmentNotificationMapper implements e.c.f_2 {


  private TreatmentNotificationMapper() {
  }


  private static final TreatmentNotificationMapper instance = new TreatmentNotificationMapper();

    public static e.c.f_2 getInstance() {
        return instance;
    }

  @Override
  public Object call(Object a) {
      // Input must be a Treatment or the cast fails.
      return NotificationFireService.access$300((Treatment) a);
  }

}
