/*
 * Builds a CardRepository from the CardDateConverter supplied by its provider, through
 * AppModule.provideTracker.
 */
package cz.alrenex.androidskeleton.di;

import cz.alrenex.androidskeleton.files.CardDateConverter;
import cz.alrenex.androidskeleton.files.CardRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrackerProviderFactory implements Factory<CardRepository> {
  private final AppModule module;
  private final Provider<CardDateConverter> trackerProvider;

  private TrackerProviderFactory(AppModule module,
      Provider<CardDateConverter> trackerProvider) {
    assert module != null;
    this.module = module;
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
  }

  /**
   * The converter is fetched on every call and handed to a new CardRepository, so repositories
   * share a converter only if the provider returns the same one.
   */
  @Override public CardRepository get() {
    return AppModule.provideTracker(trackerProvider.get());
  }

  public static Factory<CardRepository> create(AppModule module,
      Provider<CardDateConverter> trackerProvider) {
    return new TrackerProviderFactory(module, trackerProvider);
  }
}
