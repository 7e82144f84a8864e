/*
 * Supplies a BehaviorSubject of CustomError values from the module's provideLogoutErrorSubject,
 * with no dependencies. A get call passes through provideInstance to the proxy method, which
 * throws instead of returning null.
 */
package de.bradatra.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.bradatra.app.exceptions.CustomError;

import io.reactivex.subjects.BehaviorSubject;

public final class AppModule_Companion_ProvideLogoutErrorSubjectFactory implements Factory<BehaviorSubject<CustomError>> {
  private final AppModule.Companion module;

  public AppModule_Companion_ProvideLogoutErrorSubjectFactory(AppModule.Companion module) {
    this.module = module;
  }

  @Override
  public BehaviorSubject<CustomError> get() {
    return provideInstance(module);
  }

  public static BehaviorSubject<CustomError> provideInstance(AppModule.Companion module) {
    return proxyProvideLogoutErrorSubject(module);
  }

  public static AppModule_Companion_ProvideLogoutErrorSubjectFactory create(
      AppModule.Companion module) {
    return new AppModule_Companion_ProvideLogoutErrorSubjectFactory(module);
  }

  public static BehaviorSubject<CustomError> proxyProvideLogoutErrorSubject(
      AppModule.Companion instance) {
    // A null from provideLogoutErrorSubject surfaces here as a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(
        instance.provideLogoutErrorSubject(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
