package cz.alrenex.androidskeleton.service;

import java.util.List;

/**
 * Stateless singleton that turns a list into a stream of its elements; an empty list emits none.
 */
final class CardListFlattenFunc implements e.c.f_2 {
  private final static CardListFlattenFunc instance = new CardListFlattenFunc();

  private CardListFlattenFunc () {}

  static e.c.f_2 getInstance() {
    return instance;
  }

  @Override public Object call(Object o) {
    return e.e_2.a((List) o);
  }
}
