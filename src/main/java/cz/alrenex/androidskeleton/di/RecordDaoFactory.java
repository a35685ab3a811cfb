/*
 * Returns the RecordDao held in the module's recordDao field and never constructs one itself.
 */
package cz.alrenex.androidskeleton.di;

import cz.alrenex.androidskeleton.domain.dao.RecordDao;

import dagger.internal.Factory;

public final class RecordDaoFactory implements Factory<RecordDao> {
  private final AppModule2 module;

  private RecordDaoFactory(AppModule2 module) {
    assert module != null;
    this.module = module;
  }

  @Override public RecordDao get() {
    RecordDao provided = module.recordDao;
    // A null field ends the lookup with a NullPointerException, so callers never receive a null
    // RecordDao.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<RecordDao> create(AppModule2 module) {
    return new RecordDaoFactory(module);
  }
}
