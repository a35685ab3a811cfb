/*
 * Hands out the UserDao from the module's userDao field, which ApiClientFactory also draws on when
 * building the ApiService.
 */
package cz.alrenex.androidskeleton.di;

import cz.alrenex.androidskeleton.domain.dao.UserDao;

import dagger.internal.Factory;

public final class UserDaoFactory implements Factory<UserDao> {
  private final AppModule2 module;

  private UserDaoFactory(AppModule2 module) {
    assert module != null;
    this.module = module;
  }

  @Override public UserDao get() {
    UserDao provided = module.userDao;
    // A null field is refused here, so AccountRepository and other consumers never receive a null
    // DAO.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<UserDao> create(AppModule2 module) {
    return new UserDaoFactory(module);
  }
}
