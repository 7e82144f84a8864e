/*
 * Produces the LifecycleListener by handing the Boolean BehaviorSubject to
 * AppModule.provideLifeCycleListener. The subject is taken from the injected provider at each
 * get() call and passed through provideInstance and the proxy method. The listener is checked to
 * be non-null before it is returned.
 */
package de.bradatra.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.subjects.BehaviorSubject;

import javax.inject.Provider;

public final class AppModule_ProvideLifeCycleListenerFactory implements Factory<LifecycleListener> {

  /**
   * Source of the subject passed to AppModule. Nothing here caches, so whether listeners share one
   * subject depends on this provider.
   */
  private final Provider<BehaviorSubject<Boolean>> isBackgroundSubjectProvider;

  public AppModule_ProvideLifeCycleListenerFactory(
      Provider<BehaviorSubject<Boolean>> isBackgroundSubjectProvider) {
    this.isBackgroundSubjectProvider = isBackgroundSubjectProvider;
  }

  @Override
  public LifecycleListener get() {
    return provideInstance(isBackgroundSubjectProvider);
  }

  public static LifecycleListener provideInstance(
      Provider<BehaviorSubject<Boolean>> isBackgroundSubjectProvider) {
    return proxyProvideLifeCycleListener(isBackgroundSubjectProvider.get());
  }

  public static AppModule_ProvideLifeCycleListenerFactory create(
      Provider<BehaviorSubject<Boolean>> isBackgroundSubjectProvider) {
    return new AppModule_ProvideLifeCycleListenerFactory(isBackgroundSubjectProvider);
  }

  public static LifecycleListener proxyProvideLifeCycleListener(
      BehaviorSubject<Boolean> isBackgroundSubject) {
    // A null listener from AppModule raises a NullPointerException here instead of reaching the
    // caller.
    return Preconditions.checkNotNull(
        AppModule.provideLifeCycleListener(isBackgroundSubject),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
