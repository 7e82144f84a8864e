/*
 * Hands Dagger the BehaviorSubject<CustomError> built by the companion module's
 * provideActivationErrorSubject, with get, provideInstance and the static proxy forming one
 * delegation chain and no other dependencies.
 */
package de.bradatra.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.bradatra.app.exceptions.CustomError;

import io.reactivex.subjects.BehaviorSubject;

public final class AppModule_Companion_ProvideActivationErrorSubjectFactory implements Factory<BehaviorSubject<CustomError>> {
  private final AppModule.Companion module;

  public AppModule_Companion_ProvideActivationErrorSubjectFactory(
      AppModule.Companion module) {
    this.module = module;
  }

  @Override
  public BehaviorSubject<CustomError> get() {
    return provideInstance(module);
  }

  public static BehaviorSubject<CustomError> provideInstance(AppModule.Companion module) {
    return proxyProvideActivationErrorSubject(module);
  }

  public static AppModule_Companion_ProvideActivationErrorSubjectFactory create(
      AppModule.Companion module) {
    return new AppModule_Companion_ProvideActivationErrorSubjectFactory(module);
  }

  public static BehaviorSubject<CustomError> proxyProvideActivationErrorSubject(
      AppModule.Companion instance) {
    // Null from the module is rejected here with a NullPointerException carrying this message;
    // nothing is cached, so each get produces whatever the module returns on that call.
    return Preconditions.checkNotNull(instance.provideActivationErrorSubject(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
