/*
 * Builds a CardDateConverter from three formatter providers through
 * NetModule.provideDateFormatHelper. All three providers share the type Provider of
 * DateTimeFormatter, so the field names alone tie each provider to the right formatter. Swapping
 * two arguments in create would still compile and would quietly hand the converter the wrong
 * patterns.
 */
package cz.alrenex.androidskeleton.di;

import cz.alrenex.androidskeleton.files.CardDateConverter;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.joda.time.format.DateTimeFormatter;

public final class NetModule_ProvideDateFormatHelperFactory implements Factory<CardDateConverter> {
  private final NetModule module;
  /**
   * Expected to yield the minute-precision formatter that goes first to provideDateFormatHelper.
   */
  private final Provider<DateTimeFormatter> dateTimeFormatterProvider;
  /**
   * Expected to yield the ISO timestamp formatter, passed second.
   */
  private final Provider<DateTimeFormatter> timeFormatterProvider;
  /**
   * Expected to yield the calendar-date formatter, passed last.
   */
  private final Provider<DateTimeFormatter> dateFormatterProvider;

  private NetModule_ProvideDateFormatHelperFactory(NetModule module,
      Provider<DateTimeFormatter> dateTimeFormatterProvider,
      Provider<DateTimeFormatter> timeFormatterProvider,
      Provider<DateTimeFormatter> dateFormatterProvider) {
    assert module != null;
    this.module = module;
    assert dateTimeFormatterProvider != null;
    this.dateTimeFormatterProvider = dateTimeFormatterProvider;
    assert timeFormatterProvider != null;
    this.timeFormatterProvider = timeFormatterProvider;
    assert dateFormatterProvider != null;
    this.dateFormatterProvider = dateFormatterProvider;
  }

  @Override public CardDateConverter get() {
    // All three providers are asked on every call, so each converter gets whatever instances they
    // return at that moment.
    CardDateConverter provided = module.provideDateFormatHelper(dateTimeFormatterProvider.get(), timeFormatterProvider.get(), dateFormatterProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<CardDateConverter> create(NetModule module,
      Provider<DateTimeFormatter> dateTimeFormatterProvider,
      Provider<DateTimeFormatter> timeFormatterProvider,
      Provider<DateTimeFormatter> dateFormatterProvider) {
    return new NetModule_ProvideDateFormatHelperFactory(module, dateTimeFormatterProvider, timeFormatterProvider, dateFormatterProvider);
  }
}
