/*
 * Supplies AppModule2's CardDao field. Every get() yields the same instance and throws a
 * NullPointerException instead of returning null.
 */
package cz.alrenex.androidskeleton.di;

import cz.alrenex.androidskeleton.domain.dao.CardDao;


import dagger.internal.Factory;

public final class AppModule_ProvideCardDaoFactory implements Factory<CardDao> {
  private final AppModule2 module;

  private AppModule_ProvideCardDaoFactory(AppModule2 module) {
    assert module != null;
    this.module = module;
  }

  @Override public CardDao get() {
    CardDao provided = module.cardDao;
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<CardDao> create(AppModule2 module) {
    return new AppModule_ProvideCardDaoFactory(module);
  }
}
