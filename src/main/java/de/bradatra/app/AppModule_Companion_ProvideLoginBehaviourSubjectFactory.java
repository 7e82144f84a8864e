/*
 * Supplies a BehaviorSubject<Object> from the module's provideLoginBehaviourSubject, with no
 * dependencies. A get call passes through provideInstance to the proxy method, which throws on a
 * null result.
 */
package de.bradatra.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.subjects.BehaviorSubject;

public final class AppModule_Companion_ProvideLoginBehaviourSubjectFactory implements Factory<BehaviorSubject<Object>> {
  private final AppModule.Companion module;

  public AppModule_Companion_ProvideLoginBehaviourSubjectFactory(AppModule.Companion module) {
    this.module = module;
  }

  @Override
  public BehaviorSubject<Object> get() {
    return provideInstance(module);
  }

  public static BehaviorSubject<Object> provideInstance(AppModule.Companion module) {
    return proxyProvideLoginBehaviourSubject(module);
  }

  public static AppModule_Companion_ProvideLoginBehaviourSubjectFactory create(
      AppModule.Companion module) {
    return new AppModule_Companion_ProvideLoginBehaviourSubjectFactory(module);
  }

  /**
   * Static form taking the module directly; the null check below applies here too.
   */
  public static BehaviorSubject<Object> proxyProvideLoginBehaviourSubject(
      AppModule.Companion instance) {
    return Preconditions.checkNotNull(
        instance.provideLoginBehaviourSubject(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
