/*
 * Stateless mapper that turns each HealthNotification passing through a stream into its id, shared
 * through the single instance that getInstance returns.
 */
package cz.alrenex.androidskeleton.service;

import cz.alrenex.androidskeleton.domain.model.HealthNotification;

final class AlarmIdMapper implements rx.functions.Func1 {
  private static final AlarmIdMapper instance = new AlarmIdMapper();

  private AlarmIdMapper() {}

  static rx.functions.Func1 getInstance() {
    return instance;
  }

  @Override public Object call(Object o) {
    return ((HealthNotification) o).getId();
  }
}
