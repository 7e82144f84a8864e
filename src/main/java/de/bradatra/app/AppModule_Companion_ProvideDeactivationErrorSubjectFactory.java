/*
 * Gives Dagger the BehaviorSubject<CustomError> from the companion module's
 * provideDeactivationErrorSubject; it has no dependencies, so get just runs provideInstance and
 * the static proxy.
 */
package de.bradatra.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.bradatra.app.exceptions.CustomError;

import io.reactivex.subjects.BehaviorSubject;

/**
 * Produces the same type as the activation error subject factory, so type alone does not tell
 * their values apart.
 */
public final class AppModule_Companion_ProvideDeactivationErrorSubjectFactory implements Factory<BehaviorSubject<CustomError>> {
  private final AppModule.Companion module;

  public AppModule_Companion_ProvideDeactivationErrorSubjectFactory(
      AppModule.Companion module) {
    this.module = module;
  }

  @Override
  public BehaviorSubject<CustomError> get() {
    return provideInstance(module);
  }

  public static BehaviorSubject<CustomError> provideInstance(AppModule.Companion module) {
    return proxyProvideDeactivationErrorSubject(module);
  }

  public static AppModule_Companion_ProvideDeactivationErrorSubjectFactory create(
      AppModule.Companion module) {
    return new AppModule_Companion_ProvideDeactivationErrorSubjectFactory(module);
  }

  public static BehaviorSubject<CustomError> proxyProvideDeactivationErrorSubject(
      AppModule.Companion instance) {
    // Rejects a null module result with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideDeactivationErrorSubject(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
