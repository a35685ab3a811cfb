package cz.alrenex.androidskeleton.service;

/**
 * Stateless singleton; any item it receives triggers a full reload of alarms.
 */
final class ReloadAlarmsAction implements e.c.b_2 {
  private static final ReloadAlarmsAction instance = new ReloadAlarmsAction();

  private ReloadAlarmsAction() {}

  static e.c.b_2 getInstance() {
    return instance;
  }

  @Override public void call(Object item) {
    NotificationPlannerService.reloadAlarms();
  }
}
