/*
 * Supplies a BehaviorSubject<Object> from the static AppModule.provideActivationBehaviourSubject.
 * The factory holds no module instance and no dependencies, so it has no state, and a single
 * shared instance serves every create() call.
 */
package de.bradatra.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.subjects.BehaviorSubject;

public final class AppModule_ProvideActivationBehaviourSubjectFactory implements Factory<BehaviorSubject<Object>> {
  /**
   * One factory object is enough because it holds no state, and create() always returns this one.
   */
  private static final AppModule_ProvideActivationBehaviourSubjectFactory INSTANCE = new AppModule_ProvideActivationBehaviourSubjectFactory();

  @Override
  public BehaviorSubject<Object> get() {
    return provideInstance();
  }

  public static BehaviorSubject<Object> provideInstance() {
    return proxyProvideActivationBehaviourSubject();
  }

  public static AppModule_ProvideActivationBehaviourSubjectFactory create() {
    return INSTANCE;
  }

  public static BehaviorSubject<Object> proxyProvideActivationBehaviourSubject() {
    // Rejects a null subject from the static module method with this message.
    return Preconditions.checkNotNull(AppModule.provideActivationBehaviourSubject(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
