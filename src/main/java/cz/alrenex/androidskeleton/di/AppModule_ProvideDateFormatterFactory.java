/*
 * Supplies the calendar-date formatter, pattern yyyy-MM-dd, from AppModule2. Each get() calls
 * provideDateFormatter again, so each call yields a freshly built formatter, and a null result
 * becomes a NullPointerException.
 */
package cz.alrenex.androidskeleton.di;


import dagger.internal.Factory;

import org.joda.time.format.DateTimeFormatter;

public final class AppModule_ProvideDateFormatterFactory implements Factory<DateTimeFormatter> {
  private final AppModule2 module;

  private AppModule_ProvideDateFormatterFactory(AppModule2 module) {
    assert module != null;
    this.module = module;
  }

  @Override public DateTimeFormatter get() {
    DateTimeFormatter provided = module.provideDateFormatter();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<DateTimeFormatter> create(AppModule2 module) {
    return new AppModule_ProvideDateFormatterFactory(module);
  }
}
