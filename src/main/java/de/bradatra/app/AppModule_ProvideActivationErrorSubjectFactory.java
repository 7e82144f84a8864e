/*
 * Supplies a BehaviorSubject<CustomError> from the static AppModule.provideActivationErrorSubject.
 * The factory needs no module instance and no dependencies, so it has no state, and create() hands
 * out one shared instance.
 */
package de.bradatra.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.bradatra.app.exceptions.CustomError;

import io.reactivex.subjects.BehaviorSubject;

public final class AppModule_ProvideActivationErrorSubjectFactory implements Factory<BehaviorSubject<CustomError>> {
  /**
   * Shared stateless instance; each get() on it still calls the module method again.
   */
  private static final AppModule_ProvideActivationErrorSubjectFactory INSTANCE = new AppModule_ProvideActivationErrorSubjectFactory();

  @Override
  public BehaviorSubject<CustomError> get() {
    return provideInstance();
  }

  public static BehaviorSubject<CustomError> provideInstance() {
    return proxyProvideActivationErrorSubject();
  }

  public static AppModule_ProvideActivationErrorSubjectFactory create() {
    return INSTANCE;
  }

  public static BehaviorSubject<CustomError> proxyProvideActivationErrorSubject() {
    // A null subject from the module fails here with this message.
    return Preconditions.checkNotNull(AppModule.provideActivationErrorSubject(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
