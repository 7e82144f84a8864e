/*
 * Gives Dagger the BehaviorSubject<Object> returned by the companion module's
 * provideDeactivationBehaviourSubject, calling it afresh on each get through provideInstance and
 * the static proxy.
 */
package de.bradatra.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.subjects.BehaviorSubject;

/**
 * Produces the same type as the activation subject factory, so type alone does not distinguish the
 * two values.
 */
public final class AppModule_Companion_ProvideDeactivationBehaviourSubjectFactory implements Factory<BehaviorSubject<Object>> {
  private final AppModule.Companion module;

  public AppModule_Companion_ProvideDeactivationBehaviourSubjectFactory(
      AppModule.Companion module) {
    this.module = module;
  }

  @Override
  public BehaviorSubject<Object> get() {
    return provideInstance(module);
  }

  public static BehaviorSubject<Object> provideInstance(AppModule.Companion module) {
    return proxyProvideDeactivationBehaviourSubject(module);
  }

  public static AppModule_Companion_ProvideDeactivationBehaviourSubjectFactory create(
      AppModule.Companion module) {
    return new AppModule_Companion_ProvideDeactivationBehaviourSubjectFactory(module);
  }

  public static BehaviorSubject<Object> proxyProvideDeactivationBehaviourSubject(
      AppModule.Companion instance) {
    // A null from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideDeactivationBehaviourSubject(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
