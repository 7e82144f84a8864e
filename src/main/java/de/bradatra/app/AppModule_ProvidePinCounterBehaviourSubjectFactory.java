/*
 * Supplies the Integer BehaviorSubject from AppModule.providePinCounterBehaviourSubject, passing
 * through get(), provideInstance() and the null-checking proxy. The stateless factory is shared as
 * INSTANCE, and nothing here caches the subject itself.
 */
package de.bradatra.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.subjects.BehaviorSubject;

public final class AppModule_ProvidePinCounterBehaviourSubjectFactory implements Factory<BehaviorSubject<Integer>> {

  private static final AppModule_ProvidePinCounterBehaviourSubjectFactory INSTANCE = new AppModule_ProvidePinCounterBehaviourSubjectFactory();

  @Override
  public BehaviorSubject<Integer> get() {
    return provideInstance();
  }

  public static BehaviorSubject<Integer> provideInstance() {
    return proxyProvidePinCounterBehaviourSubject();
  }

  public static AppModule_ProvidePinCounterBehaviourSubjectFactory create() {
    return INSTANCE;
  }

  public static BehaviorSubject<Integer> proxyProvidePinCounterBehaviourSubject() {
    // Throws a NullPointerException with this message if AppModule returns null.
    return Preconditions.checkNotNull(
        AppModule.providePinCounterBehaviourSubject(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
