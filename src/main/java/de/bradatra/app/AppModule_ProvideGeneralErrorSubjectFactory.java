/*
 * Supplies the general-error BehaviorSubject<CustomError> from
 * AppModule.provideGeneralErrorSubject. Each get goes through provideInstance to the proxy.
 * Because it is a BehaviorSubject, a late subscriber still receives the most recently emitted
 * error.
 */
package de.bradatra.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.bradatra.app.exceptions.CustomError;

import io.reactivex.subjects.BehaviorSubject;

public final class AppModule_ProvideGeneralErrorSubjectFactory implements Factory<BehaviorSubject<CustomError>> {
  /**
   * No inputs are needed, so every create call shares this one factory object.
   */
  private static final AppModule_ProvideGeneralErrorSubjectFactory INSTANCE = new AppModule_ProvideGeneralErrorSubjectFactory();

  @Override
  public BehaviorSubject<CustomError> get() {
    return provideInstance();
  }

  public static BehaviorSubject<CustomError> provideInstance() {
    return proxyProvideGeneralErrorSubject();
  }

  public static AppModule_ProvideGeneralErrorSubjectFactory create() {
    return INSTANCE;
  }

  public static BehaviorSubject<CustomError> proxyProvideGeneralErrorSubject() {
    // checkNotNull rejects a null subject with NullPointerException and this message.
    return Preconditions.checkNotNull(AppModule.provideGeneralErrorSubject(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
