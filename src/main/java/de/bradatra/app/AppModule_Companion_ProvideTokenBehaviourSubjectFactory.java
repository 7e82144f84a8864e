/*
 * Supplies a BehaviorSubject<String> from the companion module's provideTokenBehaviourSubject,
 * with no inputs. A BehaviorSubject gives each new subscriber its latest value. The chain from
 * get() through provideInstance to the proxy method adds only a null check and keeps no instance.
 */
package de.bradatra.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.subjects.BehaviorSubject;

public final class AppModule_Companion_ProvideTokenBehaviourSubjectFactory implements Factory<BehaviorSubject<String>> {
  private final AppModule.Companion module;

  public AppModule_Companion_ProvideTokenBehaviourSubjectFactory(AppModule.Companion module) {
    this.module = module;
  }

  @Override
  public BehaviorSubject<String> get() {
    return provideInstance(module);
  }

  public static BehaviorSubject<String> provideInstance(AppModule.Companion module) {
    return proxyProvideTokenBehaviourSubject(module);
  }

  public static AppModule_Companion_ProvideTokenBehaviourSubjectFactory create(
      AppModule.Companion module) {
    return new AppModule_Companion_ProvideTokenBehaviourSubjectFactory(module);
  }

  public static BehaviorSubject<String> proxyProvideTokenBehaviourSubject(
      AppModule.Companion instance) {
    // Rejects a null subject with this message.
    return Preconditions.checkNotNull(instance.provideTokenBehaviourSubject(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
