/*
 * Supplies the Object-typed BehaviorSubject from AppModule.provideLoginBehaviourSubject. The
 * factory has no state and exists once as INSTANCE, and get() calls through provideInstance to the
 * null-checked proxy.
 */
package de.bradatra.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.subjects.BehaviorSubject;

public final class AppModule_ProvideLoginBehaviourSubjectFactory implements Factory<BehaviorSubject<Object>> {

  private static final AppModule_ProvideLoginBehaviourSubjectFactory INSTANCE = new AppModule_ProvideLoginBehaviourSubjectFactory();

  @Override
  public BehaviorSubject<Object> get() {
    return provideInstance();
  }

  public static BehaviorSubject<Object> provideInstance() {
    return proxyProvideLoginBehaviourSubject();
  }

  public static AppModule_ProvideLoginBehaviourSubjectFactory create() {
    return INSTANCE;
  }

  public static BehaviorSubject<Object> proxyProvideLoginBehaviourSubject() {
    // Each call invokes AppModule again, and this method keeps no reference to the subject it
    // returns.
    return Preconditions.checkNotNull(
        AppModule.provideLoginBehaviourSubject(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
