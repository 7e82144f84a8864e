/*
 * Supplies a String BehaviorSubject from AppModule.provideTokenBehaviourSubject by way of get(),
 * provideInstance() and the null-checking proxy. Because it has no fields, the factory is the
 * single INSTANCE returned by create().
 */
package de.bradatra.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.subjects.BehaviorSubject;

public final class AppModule_ProvideTokenBehaviourSubjectFactory implements Factory<BehaviorSubject<String>> {

  private static final AppModule_ProvideTokenBehaviourSubjectFactory INSTANCE = new AppModule_ProvideTokenBehaviourSubjectFactory();

  @Override
  public BehaviorSubject<String> get() {
    return provideInstance();
  }

  public static BehaviorSubject<String> provideInstance() {
    return proxyProvideTokenBehaviourSubject();
  }

  public static AppModule_ProvideTokenBehaviourSubjectFactory create() {
    return INSTANCE;
  }

  public static BehaviorSubject<String> proxyProvideTokenBehaviourSubject() {
    // A null return from AppModule becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        AppModule.provideTokenBehaviourSubject(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
