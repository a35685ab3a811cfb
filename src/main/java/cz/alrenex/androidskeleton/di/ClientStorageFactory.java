/*
 * Produces an ImagePicker by fetching a TempFileFactory from its provider and passing it to
 * AppModule.provideCache.
 */
package cz.alrenex.androidskeleton.di;

import cz.alrenex.androidskeleton.files.ImagePicker;
import cz.alrenex.androidskeleton.files.TempFileFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClientStorageFactory implements Factory<ImagePicker> {
  private final AppModule module;
  private final Provider<TempFileFactory> storageProvider;

  private ClientStorageFactory(AppModule module,
      Provider<TempFileFactory> storageProvider) {
    assert module != null;
    this.module = module;
    assert storageProvider != null;
    this.storageProvider = storageProvider;
  }

  /**
   * The storage provider is queried on every call, so two pickers share one TempFileFactory only
   * if that provider returns the same object each time.
   */
  @Override public ImagePicker get() {
    return AppModule.provideCache(storageProvider.get());
  }

  public static Factory<ImagePicker> create(AppModule module,
      Provider<TempFileFactory> storageProvider) {
    return new ClientStorageFactory(module, storageProvider);
  }
}
