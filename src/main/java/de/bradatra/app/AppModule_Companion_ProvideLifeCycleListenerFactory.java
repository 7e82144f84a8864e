/*
 * Builds a LifecycleListener by resolving a BehaviorSubject<Boolean> from its provider and passing
 * it to the module's provideLifeCycleListener. LifecycleListener needs no import because it sits
 * in this package. Calls go from get through provideInstance to the proxy method, which rejects
 * null.
 */
package de.bradatra.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.subjects.BehaviorSubject;

import javax.inject.Provider;

public final class AppModule_Companion_ProvideLifeCycleListenerFactory implements Factory<LifecycleListener> {
  private final AppModule.Companion module;

  /**
   * Resolved each time provideInstance runs; the factory holds the provider, never the subject
   * itself.
   */
  private final Provider<BehaviorSubject<Boolean>> isBackgroundSubjectProvider;

  public AppModule_Companion_ProvideLifeCycleListenerFactory(
      AppModule.Companion module,
      Provider<BehaviorSubject<Boolean>> isBackgroundSubjectProvider) {
    this.module = module;
    this.isBackgroundSubjectProvider = isBackgroundSubjectProvider;
  }

  @Override
  public LifecycleListener get() {
    return provideInstance(module, isBackgroundSubjectProvider);
  }

  public static LifecycleListener provideInstance(
      AppModule.Companion module,
      Provider<BehaviorSubject<Boolean>> isBackgroundSubjectProvider) {
    // The subject is fetched first and then handed to the module, so a failure in the provider
    // stops the listener from being built at all.
    return proxyProvideLifeCycleListener(module, isBackgroundSubjectProvider.get());
  }

  public static AppModule_Companion_ProvideLifeCycleListenerFactory create(
      AppModule.Companion module,
      Provider<BehaviorSubject<Boolean>> isBackgroundSubjectProvider) {
    return new AppModule_Companion_ProvideLifeCycleListenerFactory(
        module, isBackgroundSubjectProvider);
  }

  public static LifecycleListener proxyProvideLifeCycleListener(
      AppModule.Companion instance, BehaviorSubject<Boolean> isInBackgroundSubject) {
    // Throws a NullPointerException with the message below if the module returns null.
    return Preconditions.checkNotNull(
        instance.provideLifeCycleListener(isInBackgroundSubject),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
