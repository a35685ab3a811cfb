/*
 * Loader of one alarm by a fixed id: the dataStore lookup runs only when call runs, not when
 * create builds the object, and its result is wrapped in a one-item Observable.
 */
package cz.alrenex.androidskeleton.service;

final class AlarmLoadCallable implements rx.functions.Func0 {
  private final NotificationPlannerService service;
  private final int alarmId;

  private AlarmLoadCallable(NotificationPlannerService service, int alarmId) {
    this.service = service;
    this.alarmId = alarmId;
  }

  @Override public Object call() {
    return rx.Observable.just(service.dataStore.getAlarm(alarmId));
  }

  static rx.functions.Func0 create(NotificationPlannerService service, int alarmId) {
    return new AlarmLoadCallable(service, alarmId);
  }
}
