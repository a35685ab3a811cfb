package cz.alrenex.androidskeleton.service;

/**
 * Deferred load of one stored alarm; the lookup runs only when call is invoked, not at creation.
 */
final class AlarmLoadCallable implements e.c.e_2 {
  private final NotificationPlannerService service;
  private final int alarmId;

  private AlarmLoadCallable(NotificationPlannerService service, int alarmId) {
    this.service = service;
    this.alarmId = alarmId;
  }

  @Override public Object call() {
    return e.e_2.a(service.dataStore.getAlarm(alarmId));
  }

  /**
   * Only way to build an instance; the constructor is private.
   */
  static e.c.e_2 create(NotificationPlannerService service, int alarmId) {
    return new AlarmLoadCallable(service, alarmId);
  }
}
