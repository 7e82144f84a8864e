/*
 * Hands Dagger the BehaviorSubject<Object> that the companion module's
 * provideActivationBehaviourSubject builds; it needs no other dependencies, so get simply
 * delegates through provideInstance to the static proxy.
 */
package de.bradatra.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.subjects.BehaviorSubject;

public final class AppModule_Companion_ProvideActivationBehaviourSubjectFactory implements Factory<BehaviorSubject<Object>> {
  private final AppModule.Companion module;

  public AppModule_Companion_ProvideActivationBehaviourSubjectFactory(
      AppModule.Companion module) {
    this.module = module;
  }

  @Override
  public BehaviorSubject<Object> get() {
    return provideInstance(module);
  }

  public static BehaviorSubject<Object> provideInstance(AppModule.Companion module) {
    return proxyProvideActivationBehaviourSubject(module);
  }

  public static AppModule_Companion_ProvideActivationBehaviourSubjectFactory create(
      AppModule.Companion module) {
    return new AppModule_Companion_ProvideActivationBehaviourSubjectFactory(module);
  }

  public static BehaviorSubject<Object> proxyProvideActivationBehaviourSubject(
      AppModule.Companion instance) {
    // A null result from the module throws NullPointerException with this message instead of
    // entering the graph; every call asks the module again.
    return Preconditions.checkNotNull(instance.provideActivationBehaviourSubject(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
