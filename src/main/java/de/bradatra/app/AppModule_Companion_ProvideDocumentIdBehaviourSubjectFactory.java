/*
 * Gives Dagger the BehaviorSubject<String> from the companion module's
 * provideDocumentIdBehaviourSubject, delegating from get through provideInstance to the static
 * proxy with no further dependencies.
 */
package de.bradatra.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.subjects.BehaviorSubject;

/**
 * Its product shares the BehaviorSubject<String> type with the token subject the AuthInterceptor
 * factory consumes.
 */
public final class AppModule_Companion_ProvideDocumentIdBehaviourSubjectFactory implements Factory<BehaviorSubject<String>> {
  private final AppModule.Companion module;

  public AppModule_Companion_ProvideDocumentIdBehaviourSubjectFactory(
      AppModule.Companion module) {
    this.module = module;
  }

  @Override
  public BehaviorSubject<String> get() {
    return provideInstance(module);
  }

  public static BehaviorSubject<String> provideInstance(AppModule.Companion module) {
    return proxyProvideDocumentIdBehaviourSubject(module);
  }

  public static AppModule_Companion_ProvideDocumentIdBehaviourSubjectFactory create(
      AppModule.Companion module) {
    return new AppModule_Companion_ProvideDocumentIdBehaviourSubjectFactory(module);
  }

  public static BehaviorSubject<String> proxyProvideDocumentIdBehaviourSubject(
      AppModule.Companion instance) {
    // The module is called on every get, and a null return raises NullPointerException with this
    // message.
    return Preconditions.checkNotNull(instance.provideDocumentIdBehaviourSubject(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
