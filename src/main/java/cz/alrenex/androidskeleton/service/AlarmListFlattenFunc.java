/*
 * Stateless shared function that turns one emitted List into an Observable of its elements, so a
 * stream of lists becomes a stream of the items they hold.
 */
package cz.alrenex.androidskeleton.service;

import java.util.List;

final class AlarmListFlattenFunc implements rx.functions.Func1 {
  private final static AlarmListFlattenFunc instance = new AlarmListFlattenFunc();

  private AlarmListFlattenFunc () {}

  static rx.functions.Func1 getInstance() {
    return instance;
  }

  @Override public Object call(Object o) {
    return rx.Observable.from((List) o);
  }
}
