/*
 * Passes each emitted List to service.handleAlarms with the fixed first argument 2, returning
 * whatever that call returns.
 */
package cz.alrenex.androidskeleton.service;

import java.util.List;

final class PlanAlarmsFunc implements rx.functions.Func1 {
  private final NotificationPlannerService service;

  PlanAlarmsFunc(NotificationPlannerService service) {
    this.service = service;
  }

  @Override public Object call(Object o) {
    return service.handleAlarms(2, (List) o);
  }
}
