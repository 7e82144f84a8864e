/*
 * Supplies a BehaviorSubject of CustomError values from the module's
 * provideLoginConfirmationErrorSubject, with no other input. Calls run get, then provideInstance,
 * then the proxy method, which turns a null result into an exception.
 */
package de.bradatra.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.bradatra.app.exceptions.CustomError;

import io.reactivex.subjects.BehaviorSubject;

public final class AppModule_Companion_ProvideLoginConfirmationErrorSubjectFactory implements Factory<BehaviorSubject<CustomError>> {
  private final AppModule.Companion module;

  public AppModule_Companion_ProvideLoginConfirmationErrorSubjectFactory(
      AppModule.Companion module) {
    this.module = module;
  }

  @Override
  public BehaviorSubject<CustomError> get() {
    return provideInstance(module);
  }

  public static BehaviorSubject<CustomError> provideInstance(AppModule.Companion module) {
    return proxyProvideLoginConfirmationErrorSubject(module);
  }

  public static AppModule_Companion_ProvideLoginConfirmationErrorSubjectFactory create(
      AppModule.Companion module) {
    return new AppModule_Companion_ProvideLoginConfirmationErrorSubjectFactory(module);
  }

  /**
   * Takes the module directly, so it can be used without a factory instance; the null check still
   * applies.
   */
  public static BehaviorSubject<CustomError> proxyProvideLoginConfirmationErrorSubject(
      AppModule.Companion instance) {
    return Preconditions.checkNotNull(
        instance.provideLoginConfirmationErrorSubject(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
