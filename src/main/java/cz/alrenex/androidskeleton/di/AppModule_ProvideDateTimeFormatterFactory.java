/*
 * Supplies the minute-precision yyyy-MM-dd HH:mm formatter from AppModule2. Each get() calls
 * provideDateTimeFormatter again instead of caching, and a null result becomes a
 * NullPointerException.
 */
package cz.alrenex.androidskeleton.di;


import dagger.internal.Factory;

import org.joda.time.format.DateTimeFormatter;

public final class AppModule_ProvideDateTimeFormatterFactory implements Factory<DateTimeFormatter> {
  private final AppModule2 module;

  private AppModule_ProvideDateTimeFormatterFactory(AppModule2 module) {
    assert module != null;
    this.module = module;
  }

  @Override public DateTimeFormatter get() {
    DateTimeFormatter provided = module.provideDateTimeFormatter();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<DateTimeFormatter> create(AppModule2 module) {
    return new AppModule_ProvideDateTimeFormatterFactory(module);
  }
}
