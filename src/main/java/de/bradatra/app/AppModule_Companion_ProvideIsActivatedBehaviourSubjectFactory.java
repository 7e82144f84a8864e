/*
 * Supplies a BehaviorSubject<Integer> from the module's provideIsActivatedBehaviourSubject, with
 * no dependencies. A get call goes through provideInstance to the proxy method, which throws
 * instead of returning null.
 */
package de.bradatra.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.subjects.BehaviorSubject;

public final class AppModule_Companion_ProvideIsActivatedBehaviourSubjectFactory implements Factory<BehaviorSubject<Integer>> {
  private final AppModule.Companion module;

  public AppModule_Companion_ProvideIsActivatedBehaviourSubjectFactory(AppModule.Companion module) {
    this.module = module;
  }

  @Override
  public BehaviorSubject<Integer> get() {
    return provideInstance(module);
  }

  public static BehaviorSubject<Integer> provideInstance(AppModule.Companion module) {
    return proxyProvideIsActivatedBehaviourSubject(module);
  }

  public static AppModule_Companion_ProvideIsActivatedBehaviourSubjectFactory create(
      AppModule.Companion module) {
    return new AppModule_Companion_ProvideIsActivatedBehaviourSubjectFactory(module);
  }

  /**
   * Static path that takes the module directly; the same null check guards it.
   */
  public static BehaviorSubject<Integer> proxyProvideIsActivatedBehaviourSubject(
      AppModule.Companion instance) {
    return Preconditions.checkNotNull(
        instance.provideIsActivatedBehaviourSubject(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
