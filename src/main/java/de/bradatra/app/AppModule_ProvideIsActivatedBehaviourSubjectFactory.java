/*
 * Supplies the Integer BehaviorSubject for activation state from
 * AppModule.provideIsActivatedBehaviourSubject. Calls go from get to provideInstance to the proxy.
 * It has the same type as the Authenticator's isActivatedSubject input.
 */
package de.bradatra.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.subjects.BehaviorSubject;

public final class AppModule_ProvideIsActivatedBehaviourSubjectFactory implements Factory<BehaviorSubject<Integer>> {
  /**
   * Having no dependencies, the factory exists once and create always returns it.
   */
  private static final AppModule_ProvideIsActivatedBehaviourSubjectFactory INSTANCE = new AppModule_ProvideIsActivatedBehaviourSubjectFactory();

  @Override
  public BehaviorSubject<Integer> get() {
    return provideInstance();
  }

  public static BehaviorSubject<Integer> provideInstance() {
    return proxyProvideIsActivatedBehaviourSubject();
  }

  public static AppModule_ProvideIsActivatedBehaviourSubjectFactory create() {
    return INSTANCE;
  }

  public static BehaviorSubject<Integer> proxyProvideIsActivatedBehaviourSubject() {
    // A null result from the module method causes NullPointerException with this message.
    return Preconditions.checkNotNull(AppModule.provideIsActivatedBehaviourSubject(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
