package cz.alrenex.androidskeleton.service;

import java.util.List;

final class AlarmListFlattenFunc implements e.c.f_2 {
  private final static AlarmListFlattenFunc instance = new AlarmListFlattenFunc();

  private AlarmListFlattenFunc () {}

  static e.c.f_2 getInstance() {
    return instance;
  }

  @Override public Object call(Object o) {
    return e.e_2.a((List) o);
  }
}
