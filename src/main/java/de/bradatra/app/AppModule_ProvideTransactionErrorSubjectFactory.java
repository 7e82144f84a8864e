/*
 * Supplies the CustomError BehaviorSubject from AppModule.provideTransactionErrorSubject. get()
 * forwards to provideInstance(), which forwards to the proxy that null-checks the result. create()
 * hands back the one static INSTANCE because the factory holds no state.
 */
package de.bradatra.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.bradatra.app.exceptions.CustomError;

import io.reactivex.subjects.BehaviorSubject;

public final class AppModule_ProvideTransactionErrorSubjectFactory implements Factory<BehaviorSubject<CustomError>> {

  private static final AppModule_ProvideTransactionErrorSubjectFactory INSTANCE = new AppModule_ProvideTransactionErrorSubjectFactory();

  @Override
  public BehaviorSubject<CustomError> get() {
    return provideInstance();
  }

  public static BehaviorSubject<CustomError> provideInstance() {
    return proxyProvideTransactionErrorSubject();
  }

  public static AppModule_ProvideTransactionErrorSubjectFactory create() {
    return INSTANCE;
  }

  public static BehaviorSubject<CustomError> proxyProvideTransactionErrorSubject() {
    // Each call invokes AppModule again, and a null return raises a NullPointerException instead
    // of being passed on.
    return Preconditions.checkNotNull(
        AppModule.provideTransactionErrorSubject(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
