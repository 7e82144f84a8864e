/*
 * Supplies a BehaviorSubject of CustomError values from
 * AppModule.provideLoginConfirmationErrorSubject. As a BehaviorSubject, it replays its latest
 * value to each new subscriber. The factory keeps no state, so the single INSTANCE returned by
 * create() is reused.
 */
package de.bradatra.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.bradatra.app.exceptions.CustomError;

import io.reactivex.subjects.BehaviorSubject;

public final class AppModule_ProvideLoginConfirmationErrorSubjectFactory implements Factory<BehaviorSubject<CustomError>> {

  private static final AppModule_ProvideLoginConfirmationErrorSubjectFactory INSTANCE = new AppModule_ProvideLoginConfirmationErrorSubjectFactory();

  @Override
  public BehaviorSubject<CustomError> get() {
    return provideInstance();
  }

  public static BehaviorSubject<CustomError> provideInstance() {
    return proxyProvideLoginConfirmationErrorSubject();
  }

  public static AppModule_ProvideLoginConfirmationErrorSubjectFactory create() {
    return INSTANCE;
  }

  public static BehaviorSubject<CustomError> proxyProvideLoginConfirmationErrorSubject() {
    // A null subject from AppModule stops here with a NullPointerException.
    return Preconditions.checkNotNull(
        AppModule.provideLoginConfirmationErrorSubject(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
