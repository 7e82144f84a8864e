/*
 * Supplies a BehaviorSubject of CustomError values from the module's provideLoginErrorSubject. It
 * has no provider inputs; get delegates through provideInstance to the proxy method, which turns a
 * null result into an exception.
 */
package de.bradatra.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.bradatra.app.exceptions.CustomError;

import io.reactivex.subjects.BehaviorSubject;

public final class AppModule_Companion_ProvideLoginErrorSubjectFactory implements Factory<BehaviorSubject<CustomError>> {
  private final AppModule.Companion module;

  public AppModule_Companion_ProvideLoginErrorSubjectFactory(AppModule.Companion module) {
    this.module = module;
  }

  @Override
  public BehaviorSubject<CustomError> get() {
    return provideInstance(module);
  }

  public static BehaviorSubject<CustomError> provideInstance(AppModule.Companion module) {
    return proxyProvideLoginErrorSubject(module);
  }

  public static AppModule_Companion_ProvideLoginErrorSubjectFactory create(
      AppModule.Companion module) {
    return new AppModule_Companion_ProvideLoginErrorSubjectFactory(module);
  }

  /**
   * Static path taking the module directly; it keeps the same null check.
   */
  public static BehaviorSubject<CustomError> proxyProvideLoginErrorSubject(
      AppModule.Companion instance) {
    return Preconditions.checkNotNull(
        instance.provideLoginErrorSubject(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
