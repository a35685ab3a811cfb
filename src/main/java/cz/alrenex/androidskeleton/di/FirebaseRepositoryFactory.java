/*
 * Assembles a CardReferences by drawing a FirebaseDatabase and a SessionStore from two providers
 * and passing them to FirebaseModule.provideFirebaseRepository. The constructor is private, so
 * create is the only way to build the factory.
 */
package cz.alrenex.androidskeleton.di;

import com.google.firebase.database.FirebaseDatabase;

import cz.alrenex.androidskeleton.files.CardReferences;
import cz.alrenex.androidskeleton.repository.SessionStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FirebaseRepositoryFactory implements Factory<CardReferences> {
  private final FirebaseModule module;
  private final Provider<FirebaseDatabase> firebaseDatabaseProvider;
  private final Provider<SessionStore> settingsProvider;

  /**
   * Each provider is checked for null before it is stored, but only when assertions are enabled;
   * otherwise a null shows up as an exception at get().
   */
  private FirebaseRepositoryFactory(FirebaseModule module,
      Provider<FirebaseDatabase> firebaseDatabaseProvider,
      Provider<SessionStore> settingsProvider) {
    assert module != null;
    this.module = module;
    assert firebaseDatabaseProvider != null;
    this.firebaseDatabaseProvider = firebaseDatabaseProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
  }

  /**
   * The database provider is asked first, then the session provider. Each get() returns a new
   * CardReferences, though the database inside is the shared default instance when it comes from
   * getInstance.
   */
  @Override public CardReferences get() {
    return FirebaseModule.provideFirebaseRepository(firebaseDatabaseProvider.get(), settingsProvider.get());
  }

  public static Factory<CardReferences> create(FirebaseModule module,
      Provider<FirebaseDatabase> firebaseDatabaseProvider,
      Provider<SessionStore> settingsProvider) {
    return new FirebaseRepositoryFactory(module, firebaseDatabaseProvider, settingsProvider);
  }
}
