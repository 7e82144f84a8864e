/*
 * Supplies a BehaviorSubject<Integer> from the companion module's
 * providePinCounterBehaviourSubject, with no inputs. The chain from get() through provideInstance
 * to the proxy method adds only a null check. Every get() here calls the module again, so whether
 * consumers share one subject is decided by scoping outside this class.
 */
package de.bradatra.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.subjects.BehaviorSubject;

public final class AppModule_Companion_ProvidePinCounterBehaviourSubjectFactory implements Factory<BehaviorSubject<Integer>> {
  private final AppModule.Companion module;

  public AppModule_Companion_ProvidePinCounterBehaviourSubjectFactory(AppModule.Companion module) {
    this.module = module;
  }

  @Override
  public BehaviorSubject<Integer> get() {
    return provideInstance(module);
  }

  public static BehaviorSubject<Integer> provideInstance(AppModule.Companion module) {
    return proxyProvidePinCounterBehaviourSubject(module);
  }

  public static AppModule_Companion_ProvidePinCounterBehaviourSubjectFactory create(
      AppModule.Companion module) {
    return new AppModule_Companion_ProvidePinCounterBehaviourSubjectFactory(module);
  }

  public static BehaviorSubject<Integer> proxyProvidePinCounterBehaviourSubject(
      AppModule.Companion instance) {
    // Rejects a null subject with this message.
    return Preconditions.checkNotNull(instance.providePinCounterBehaviourSubject(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
