package cz.alrenex.androidskeleton.service;

import java.util.List;

/**
 * Plans the incoming list of alarms, always with type 2.
 */
final class PlanAlarmsFunc implements e.c.f_2 {
  private final NotificationPlannerService service;

  PlanAlarmsFunc(NotificationPlannerService service) {
    this.service = service;
  }

  @Override public Object call(Object o) {
    return service.planAlarms(2, (List) o);
  }
}
