/*
 * Supplies a BehaviorSubject of CustomError values from the module's provideGeneralErrorSubject.
 * The same CustomError subject type comes from the login, login confirmation and logout error
 * factories; only the module method differs.
 */
package de.bradatra.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.bradatra.app.exceptions.CustomError;

import io.reactivex.subjects.BehaviorSubject;

public final class AppModule_Companion_ProvideGeneralErrorSubjectFactory implements Factory<BehaviorSubject<CustomError>> {
  private final AppModule.Companion module;

  public AppModule_Companion_ProvideGeneralErrorSubjectFactory(AppModule.Companion module) {
    this.module = module;
  }

  @Override
  public BehaviorSubject<CustomError> get() {
    return provideInstance(module);
  }

  /**
   * Needs nothing but the module, so no other binding has to exist before this one can be built.
   */
  public static BehaviorSubject<CustomError> provideInstance(AppModule.Companion module) {
    return proxyProvideGeneralErrorSubject(module);
  }

  public static AppModule_Companion_ProvideGeneralErrorSubjectFactory create(
      AppModule.Companion module) {
    return new AppModule_Companion_ProvideGeneralErrorSubjectFactory(module);
  }

  public static BehaviorSubject<CustomError> proxyProvideGeneralErrorSubject(
      AppModule.Companion instance) {
    // A null module result is turned into a NullPointerException here.
    return Preconditions.checkNotNull(
        instance.provideGeneralErrorSubject(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
