/*
 * Supplies the deactivation BehaviorSubject<Object> from
 * AppModule.provideDeactivationBehaviourSubject. get, provideInstance and the proxy form a single
 * chain. No instance is cached here, so any sharing of the subject depends on the module method or
 * an outer scope.
 */
package de.bradatra.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.subjects.BehaviorSubject;

public final class AppModule_ProvideDeactivationBehaviourSubjectFactory implements Factory<BehaviorSubject<Object>> {
  /**
   * The factory needs no inputs, so create always returns this one stateless object.
   */
  private static final AppModule_ProvideDeactivationBehaviourSubjectFactory INSTANCE = new AppModule_ProvideDeactivationBehaviourSubjectFactory();

  @Override
  public BehaviorSubject<Object> get() {
    return provideInstance();
  }

  public static BehaviorSubject<Object> provideInstance() {
    return proxyProvideDeactivationBehaviourSubject();
  }

  public static AppModule_ProvideDeactivationBehaviourSubjectFactory create() {
    return INSTANCE;
  }

  public static BehaviorSubject<Object> proxyProvideDeactivationBehaviourSubject() {
    // A null result from the module method raises NullPointerException with this message instead
    // of being handed on.
    return Preconditions.checkNotNull(AppModule.provideDeactivationBehaviourSubject(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
