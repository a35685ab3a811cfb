/*
 * Yields the FirebaseDatabase from FirebaseModule.provideFirebaseDatabase and refuses a null
 * result.
 */
package cz.alrenex.androidskeleton.di;

import com.google.firebase.database.FirebaseDatabase;

import dagger.internal.Factory;

public final class FirebaseDatabaseFactory implements Factory<FirebaseDatabase> {
  private final FirebaseModule module;

  private FirebaseDatabaseFactory(FirebaseModule module) {
    assert module != null;
    this.module = module;
  }

  @Override public FirebaseDatabase get() {
    FirebaseDatabase provided = FirebaseModule.provideFirebaseDatabase();
    // The binding is declared non-null, so a null from the module becomes an immediate exception
    // instead of being passed on to CardReferences or other consumers.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<FirebaseDatabase> create(FirebaseModule module) {
    return new FirebaseDatabaseFactory(module);
  }
}
