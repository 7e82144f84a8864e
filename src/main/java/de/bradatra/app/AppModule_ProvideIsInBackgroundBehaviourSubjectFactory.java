/*
 * Supplies the Boolean BehaviorSubject returned by AppModule.provideIsInBackgroundBehaviourSubject
 * and rejects a null result. get(), provideInstance() and the proxy method form one call chain.
 * The factory has no fields, so create() always hands out the same static INSTANCE.
 */
package de.bradatra.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.subjects.BehaviorSubject;

public final class AppModule_ProvideIsInBackgroundBehaviourSubjectFactory implements Factory<BehaviorSubject<Boolean>> {

  private static final AppModule_ProvideIsInBackgroundBehaviourSubjectFactory INSTANCE = new AppModule_ProvideIsInBackgroundBehaviourSubjectFactory();

  @Override
  public BehaviorSubject<Boolean> get() {
    return provideInstance();
  }

  public static BehaviorSubject<Boolean> provideInstance() {
    return proxyProvideIsInBackgroundBehaviourSubject();
  }

  public static AppModule_ProvideIsInBackgroundBehaviourSubjectFactory create() {
    return INSTANCE;
  }

  public static BehaviorSubject<Boolean> proxyProvideIsInBackgroundBehaviourSubject() {
    // Throws a NullPointerException with this message if AppModule returns null. This method does
    // not cache the subject, so each call invokes AppModule again.
    return Preconditions.checkNotNull(
        AppModule.provideIsInBackgroundBehaviourSubject(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
