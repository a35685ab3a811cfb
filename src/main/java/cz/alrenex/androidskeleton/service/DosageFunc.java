package cz.alrenex.androidskeleton.service;

import cz.alrenex.androidskeleton.domain.model.Dosage;

/**
 * Ignores its input and yields the alarm id of the captured dosage.
 */
final class DosageFunc implements e.c.f_2 {
  private final Dosage dosage;

  DosageFunc(Dosage dosage) {
    this.dosage = dosage;
  }

  @Override public Object call(Object o) {
    return NotificationPlannerService.dosageAlarmId(dosage);
  }
}
