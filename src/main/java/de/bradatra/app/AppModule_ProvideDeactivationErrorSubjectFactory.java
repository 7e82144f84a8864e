/*
 * Supplies the BehaviorSubject<CustomError> used for deactivation errors by calling
 * AppModule.provideDeactivationErrorSubject. Each get goes through provideInstance to the proxy,
 * and nothing is cached in between. This is the same shape as the Authenticator's
 * deactivationErrorSubject dependency.
 */
package de.bradatra.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.bradatra.app.exceptions.CustomError;

import io.reactivex.subjects.BehaviorSubject;

public final class AppModule_ProvideDeactivationErrorSubjectFactory implements Factory<BehaviorSubject<CustomError>> {
  /**
   * With no dependencies to hold, a single shared instance serves every create caller.
   */
  private static final AppModule_ProvideDeactivationErrorSubjectFactory INSTANCE = new AppModule_ProvideDeactivationErrorSubjectFactory();

  @Override
  public BehaviorSubject<CustomError> get() {
    return provideInstance();
  }

  public static BehaviorSubject<CustomError> provideInstance() {
    return proxyProvideDeactivationErrorSubject();
  }

  public static AppModule_ProvideDeactivationErrorSubjectFactory create() {
    return INSTANCE;
  }

  public static BehaviorSubject<CustomError> proxyProvideDeactivationErrorSubject() {
    // checkNotNull turns a null subject from the module into an immediate NullPointerException
    // with this message.
    return Preconditions.checkNotNull(AppModule.provideDeactivationErrorSubject(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
