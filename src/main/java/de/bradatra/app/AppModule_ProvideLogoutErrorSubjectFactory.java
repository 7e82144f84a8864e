/*
 * Supplies the CustomError BehaviorSubject from AppModule.provideLogoutErrorSubject. get()
 * forwards to provideInstance(), which forwards to the proxy that null-checks the result. As a
 * BehaviorSubject, it gives each new subscriber its latest value first.
 */
package de.bradatra.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.bradatra.app.exceptions.CustomError;

import io.reactivex.subjects.BehaviorSubject;

public final class AppModule_ProvideLogoutErrorSubjectFactory implements Factory<BehaviorSubject<CustomError>> {

  private static final AppModule_ProvideLogoutErrorSubjectFactory INSTANCE = new AppModule_ProvideLogoutErrorSubjectFactory();

  @Override
  public BehaviorSubject<CustomError> get() {
    return provideInstance();
  }

  public static BehaviorSubject<CustomError> provideInstance() {
    return proxyProvideLogoutErrorSubject();
  }

  public static AppModule_ProvideLogoutErrorSubjectFactory create() {
    return INSTANCE;
  }

  public static BehaviorSubject<CustomError> proxyProvideLogoutErrorSubject() {
    // Fails fast with a NullPointerException and this message on a null return.
    return Preconditions.checkNotNull(
        AppModule.provideLogoutErrorSubject(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
