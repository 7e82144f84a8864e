/*
 * Supplies the String BehaviorSubject for the Dracoon token from
 * AppModule.provideDracoonTokenBehaviourSubject. Calls go from get to provideInstance to the
 * proxy, with no caching in this class. This is the subject type the interceptor factory takes as
 * its input.
 */
package de.bradatra.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.subjects.BehaviorSubject;

public final class AppModule_ProvideDracoonTokenBehaviourSubjectFactory implements Factory<BehaviorSubject<String>> {
  /**
   * Without inputs, one shared factory object is enough for all create callers.
   */
  private static final AppModule_ProvideDracoonTokenBehaviourSubjectFactory INSTANCE = new AppModule_ProvideDracoonTokenBehaviourSubjectFactory();

  @Override
  public BehaviorSubject<String> get() {
    return provideInstance();
  }

  public static BehaviorSubject<String> provideInstance() {
    return proxyProvideDracoonTokenBehaviourSubject();
  }

  public static AppModule_ProvideDracoonTokenBehaviourSubjectFactory create() {
    return INSTANCE;
  }

  public static BehaviorSubject<String> proxyProvideDracoonTokenBehaviourSubject() {
    // checkNotNull throws NullPointerException with this message if the module yields null.
    return Preconditions.checkNotNull(AppModule.provideDracoonTokenBehaviourSubject(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
