/*
 * Performs the same test as NotifyEnabledFilter2, returning each Card's isNotifyEnabled value so
 * callers can filter or map on it.
 */
package cz.alrenex.androidskeleton.service;

import cz.alrenex.androidskeleton.domain.model.Card;

final class NotifyEnabledSelector implements rx.functions.Func1 {


  private NotifyEnabledSelector() {
  }


  private static final NotifyEnabledSelector instance = new NotifyEnabledSelector();

    public static rx.functions.Func1 getInstance() {
        return instance;
    }

  @Override
  public Object call(Object a) {
      return ((Card) a).isNotifyEnabled();
  }

}
