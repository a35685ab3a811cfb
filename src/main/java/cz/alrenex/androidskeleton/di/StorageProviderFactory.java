/*
 * Creates the TempFileFactory by passing the Application from its provider to
 * AppModule.provideStorage.
 */
package cz.alrenex.androidskeleton.di;

import android.app.Application;

import cz.alrenex.androidskeleton.files.TempFileFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StorageProviderFactory implements Factory<TempFileFactory> {
  private final AppModule module;
  private final Provider<Application> applicationProvider;

  private StorageProviderFactory(AppModule module,
      Provider<Application> applicationProvider) {
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Each call returns a new TempFileFactory, so pickers built by ClientStorageFactory get whatever
   * their own storage provider hands them.
   */
  @Override public TempFileFactory get() {
    return AppModule.provideStorage(applicationProvider.get());
  }

  public static Factory<TempFileFactory> create(AppModule module,
      Provider<Application> applicationProvider) {
    return new StorageProviderFactory(module, applicationProvider);
  }
}
