/*
 * Wraps the module's context in a NotificationManagerCompat each time get() is called.
 */
package cz.alrenex.androidskeleton.di;

import android.support.v4.app.NotificationManagerCompat;

import dagger.internal.Factory;

public final class NotificationManagerFactory implements Factory<NotificationManagerCompat> {
  private final AppModule2 module;

  private NotificationManagerFactory(AppModule2 module) {
    assert module != null;
    this.module = module;
  }

  @Override public NotificationManagerCompat get() {
    // No null check is made on the result, so the module's context must be set before this runs.
    return NotificationManagerCompat.from(module.context);
  }

  public static Factory<NotificationManagerCompat> create(AppModule2 module) {
    return new NotificationManagerFactory(module);
  }
}
