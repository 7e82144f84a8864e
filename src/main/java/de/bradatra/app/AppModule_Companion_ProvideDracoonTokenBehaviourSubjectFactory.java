/*
 * Supplies the BehaviorSubject<String> built by the module's provideDracoonTokenBehaviourSubject,
 * with no other dependency. A get call passes through provideInstance to the proxy method, which
 * throws on a null result.
 */
package de.bradatra.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.subjects.BehaviorSubject;

public final class AppModule_Companion_ProvideDracoonTokenBehaviourSubjectFactory implements Factory<BehaviorSubject<String>> {
  private final AppModule.Companion module;

  public AppModule_Companion_ProvideDracoonTokenBehaviourSubjectFactory(
      AppModule.Companion module) {
    this.module = module;
  }

  @Override
  public BehaviorSubject<String> get() {
    return provideInstance(module);
  }

  public static BehaviorSubject<String> provideInstance(AppModule.Companion module) {
    return proxyProvideDracoonTokenBehaviourSubject(module);
  }

  public static AppModule_Companion_ProvideDracoonTokenBehaviourSubjectFactory create(
      AppModule.Companion module) {
    return new AppModule_Companion_ProvideDracoonTokenBehaviourSubjectFactory(module);
  }

  /**
   * Static, so it can be called with only a module instance; the null check applies on this path
   * too.
   */
  public static BehaviorSubject<String> proxyProvideDracoonTokenBehaviourSubject(
      AppModule.Companion instance) {
    return Preconditions.checkNotNull(
        instance.provideDracoonTokenBehaviourSubject(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
