/*
 * Supplies a DracoonAuthInterceptor built from a String BehaviorSubject obtained through a
 * Provider. get passes the stored Provider to provideInstance, which resolves it and calls the
 * proxy. The proxy then invokes AppModule.provideDracoonAuthInterceptor and rejects a null result.
 */
package de.bradatra.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.bradatra.app.auth.DracoonAuthInterceptor;

import io.reactivex.subjects.BehaviorSubject;

import javax.inject.Provider;

public final class AppModule_ProvideDracoonAuthInterceptorFactory implements Factory<DracoonAuthInterceptor> {
  private final Provider<BehaviorSubject<String>> dracoonTokenBehaviorSubjectProvider;

  public AppModule_ProvideDracoonAuthInterceptorFactory(
      Provider<BehaviorSubject<String>> dracoonTokenBehaviorSubjectProvider) {
    // Only the Provider is stored, so the subject is not resolved until get is called. Nothing
    // here checks it for null.
    this.dracoonTokenBehaviorSubjectProvider = dracoonTokenBehaviorSubjectProvider;
  }

  @Override
  public DracoonAuthInterceptor get() {
    return provideInstance(dracoonTokenBehaviorSubjectProvider);
  }

  public static DracoonAuthInterceptor provideInstance(
      Provider<BehaviorSubject<String>> dracoonTokenBehaviorSubjectProvider) {
    // The Provider is asked again on every call. The interceptor observes the same subject across
    // calls only if that Provider keeps returning one instance.
    return proxyProvideDracoonAuthInterceptor(dracoonTokenBehaviorSubjectProvider.get());
  }

  public static AppModule_ProvideDracoonAuthInterceptorFactory create(
      Provider<BehaviorSubject<String>> dracoonTokenBehaviorSubjectProvider) {
    return new AppModule_ProvideDracoonAuthInterceptorFactory(dracoonTokenBehaviorSubjectProvider);
  }

  public static DracoonAuthInterceptor proxyProvideDracoonAuthInterceptor(
      BehaviorSubject<String> dracoonTokenBehaviorSubject) {
    // The subject is passed unchecked, but a null interceptor returned by the module ends in
    // NullPointerException with this message.
    return Preconditions.checkNotNull(AppModule.provideDracoonAuthInterceptor(dracoonTokenBehaviorSubject), "Cannot return null from a non-@Nullable @Provides method");
  }
}
