/*
 * Supplies the CustomError BehaviorSubject returned by AppModule.provideLoginErrorSubject, after
 * checking it for null. The factory needs no fields, so create() always yields the same static
 * INSTANCE, and get() forwards down the static chain.
 */
package de.bradatra.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.bradatra.app.exceptions.CustomError;

import io.reactivex.subjects.BehaviorSubject;

public final class AppModule_ProvideLoginErrorSubjectFactory implements Factory<BehaviorSubject<CustomError>> {

  private static final AppModule_ProvideLoginErrorSubjectFactory INSTANCE = new AppModule_ProvideLoginErrorSubjectFactory();

  @Override
  public BehaviorSubject<CustomError> get() {
    return provideInstance();
  }

  public static BehaviorSubject<CustomError> provideInstance() {
    return proxyProvideLoginErrorSubject();
  }

  public static AppModule_ProvideLoginErrorSubjectFactory create() {
    return INSTANCE;
  }

  public static BehaviorSubject<CustomError> proxyProvideLoginErrorSubject() {
    // A null return from AppModule raises a NullPointerException with this message rather than
    // returning null.
    return Preconditions.checkNotNull(
        AppModule.provideLoginErrorSubject(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
