/*
 * Returns the NotificationDao kept in the module's notificationDao field, the same object on every
 * call as long as the field is unchanged.
 */
package cz.alrenex.androidskeleton.di;

import cz.alrenex.androidskeleton.domain.dao.NotificationDao;

import dagger.internal.Factory;

public final class NotificationDaoFactory implements Factory<NotificationDao> {
  private final AppModule2 module;

  private NotificationDaoFactory(AppModule2 module) {
    assert module != null;
    this.module = module;
  }

  @Override public NotificationDao get() {
    NotificationDao provided = module.notificationDao;
    // An unset field throws with a message here, rather than leaking a null into classes that
    // expect a DAO.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<NotificationDao> create(AppModule2 module) {
    return new NotificationDaoFactory(module);
  }
}
