/*
 * Supplies a BehaviorSubject<Boolean> from the module's provideIsInBackgroundBehaviourSubject. Its
 * type is the one the lifecycle listener factory asks its provider for, and no other input is
 * needed to build it.
 */
package de.bradatra.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.subjects.BehaviorSubject;

public final class AppModule_Companion_ProvideIsInBackgroundBehaviourSubjectFactory implements Factory<BehaviorSubject<Boolean>> {
  private final AppModule.Companion module;

  public AppModule_Companion_ProvideIsInBackgroundBehaviourSubjectFactory(
      AppModule.Companion module) {
    this.module = module;
  }

  @Override
  public BehaviorSubject<Boolean> get() {
    return provideInstance(module);
  }

  public static BehaviorSubject<Boolean> provideInstance(AppModule.Companion module) {
    return proxyProvideIsInBackgroundBehaviourSubject(module);
  }

  public static AppModule_Companion_ProvideIsInBackgroundBehaviourSubjectFactory create(
      AppModule.Companion module) {
    return new AppModule_Companion_ProvideIsInBackgroundBehaviourSubjectFactory(module);
  }

  /**
   * Throws a NullPointerException with the message below when the module returns null.
   */
  public static BehaviorSubject<Boolean> proxyProvideIsInBackgroundBehaviourSubject(
      AppModule.Companion instance) {
    return Preconditions.checkNotNull(
        instance.provideIsInBackgroundBehaviourSubject(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
