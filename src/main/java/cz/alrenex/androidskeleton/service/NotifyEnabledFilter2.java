/*
 * Shared predicate returning the card's isNotifyEnabled flag as an Object, for use where a Func1
 * from Card to Boolean is expected; non-Card input fails the cast.
 */
package cz.alrenex.androidskeleton.service;

import cz.alrenex.androidskeleton.domain.model.Card;

final class NotifyEnabledFilter2 implements rx.functions.Func1 {


  private NotifyEnabledFilter2() {
  }


  private static final NotifyEnabledFilter2 instance = new NotifyEnabledFilter2();

    public static rx.functions.Func1 getInstance() {
        return instance;
    }

  @Override
  public Object call(Object a) {
      return ((Card) a).isNotifyEnabled();
  }

}
