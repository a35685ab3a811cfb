/*
 * Ignores the emitted value and returns NotificationPlannerService.sameDosage for the dosage
 * captured at construction.
 */
package cz.alrenex.androidskeleton.service;

import cz.alrenex.androidskeleton.domain.model.Dosage;

final class DosageFunc implements rx.functions.Func1 {
  private final Dosage dosage;

  DosageFunc(Dosage dosage) {
    this.dosage = dosage;
  }

  @Override public Object call(Object o) {
    return NotificationPlannerService.sameDosage(dosage);
  }
}
