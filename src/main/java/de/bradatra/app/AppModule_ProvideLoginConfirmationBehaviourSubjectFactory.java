/*
 * Supplies a String BehaviorSubject from AppModule.provideLoginConfirmationBehaviourSubject.
 * get(), provideInstance() and the proxy method each forward to the next, ending in a null check.
 * Because the factory has no fields, create() hands out the single INSTANCE.
 */
package de.bradatra.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.subjects.BehaviorSubject;

public final class AppModule_ProvideLoginConfirmationBehaviourSubjectFactory implements Factory<BehaviorSubject<String>> {

  private static final AppModule_ProvideLoginConfirmationBehaviourSubjectFactory INSTANCE = new AppModule_ProvideLoginConfirmationBehaviourSubjectFactory();

  @Override
  public BehaviorSubject<String> get() {
    return provideInstance();
  }

  public static BehaviorSubject<String> provideInstance() {
    return proxyProvideLoginConfirmationBehaviourSubject();
  }

  public static AppModule_ProvideLoginConfirmationBehaviourSubjectFactory create() {
    return INSTANCE;
  }

  public static BehaviorSubject<String> proxyProvideLoginConfirmationBehaviourSubject() {
    // Throws a NullPointerException with the given message when AppModule yields null. The subject
    // is not cached here.
    return Preconditions.checkNotNull(
        AppModule.provideLoginConfirmationBehaviourSubject(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
