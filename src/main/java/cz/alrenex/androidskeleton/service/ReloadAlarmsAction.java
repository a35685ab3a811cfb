/*
 * Shared side-effect action that ignores the emitted value and calls
 * NotificationPlannerService.onCardsPlanned.
 */
package cz.alrenex.androidskeleton.service;

final class ReloadAlarmsAction implements rx.functions.Action1 {
  private static final ReloadAlarmsAction instance = new ReloadAlarmsAction();

  private ReloadAlarmsAction() {}

  static rx.functions.Action1 getInstance() {
    return instance;
  }

  @Override public void call(Object item) {
    NotificationPlannerService.onCardsPlanned();
  }
}
