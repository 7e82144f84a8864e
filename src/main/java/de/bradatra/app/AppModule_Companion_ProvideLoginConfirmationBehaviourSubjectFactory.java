/*
 * Supplies a BehaviorSubject<String> from the module's provideLoginConfirmationBehaviourSubject.
 * It has the same type as the token subject factory, so the binding is fixed by the module method
 * it calls, and a null result is rejected.
 */
package de.bradatra.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.subjects.BehaviorSubject;

public final class AppModule_Companion_ProvideLoginConfirmationBehaviourSubjectFactory implements Factory<BehaviorSubject<String>> {
  private final AppModule.Companion module;

  public AppModule_Companion_ProvideLoginConfirmationBehaviourSubjectFactory(
      AppModule.Companion module) {
    this.module = module;
  }

  @Override
  public BehaviorSubject<String> get() {
    return provideInstance(module);
  }

  /**
   * Needs only the module; no other binding must be built first.
   */
  public static BehaviorSubject<String> provideInstance(AppModule.Companion module) {
    return proxyProvideLoginConfirmationBehaviourSubject(module);
  }

  public static AppModule_Companion_ProvideLoginConfirmationBehaviourSubjectFactory create(
      AppModule.Companion module) {
    return new AppModule_Companion_ProvideLoginConfirmationBehaviourSubjectFactory(module);
  }

  public static BehaviorSubject<String> proxyProvideLoginConfirmationBehaviourSubject(
      AppModule.Companion instance) {
    // A null from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideLoginConfirmationBehaviourSubject(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
