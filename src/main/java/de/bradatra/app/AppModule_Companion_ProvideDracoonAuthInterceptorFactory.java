/*
 * Supplies a DracoonAuthInterceptor to Dagger by pulling the token BehaviorSubject<String> from
 * its provider and handing it to the module's provideDracoonAuthInterceptor. A request runs get,
 * then provideInstance, then the proxy method, which turns a null result into an exception.
 */
package de.bradatra.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.bradatra.app.auth.DracoonAuthInterceptor;

import io.reactivex.subjects.BehaviorSubject;

import javax.inject.Provider;

public final class AppModule_Companion_ProvideDracoonAuthInterceptorFactory implements Factory<DracoonAuthInterceptor> {
  private final AppModule.Companion module;

  /**
   * Not read at construction: provideInstance calls get on it for every interceptor request, so
   * the subject is looked up only when an interceptor is needed.
   */
  private final Provider<BehaviorSubject<String>> dracoonTokenBehaviorSubjectProvider;

  public AppModule_Companion_ProvideDracoonAuthInterceptorFactory(
      AppModule.Companion module,
      Provider<BehaviorSubject<String>> dracoonTokenBehaviorSubjectProvider) {
    this.module = module;
    this.dracoonTokenBehaviorSubjectProvider = dracoonTokenBehaviorSubjectProvider;
  }

  @Override
  public DracoonAuthInterceptor get() {
    return provideInstance(module, dracoonTokenBehaviorSubjectProvider);
  }

  public static DracoonAuthInterceptor provideInstance(
      AppModule.Companion module,
      Provider<BehaviorSubject<String>> dracoonTokenBehaviorSubjectProvider) {
    return proxyProvideDracoonAuthInterceptor(
        module, dracoonTokenBehaviorSubjectProvider.get());
  }

  /**
   * Stores the module and provider only, and calls neither until get runs.
   */
  public static AppModule_Companion_ProvideDracoonAuthInterceptorFactory create(
      AppModule.Companion module,
      Provider<BehaviorSubject<String>> dracoonTokenBehaviorSubjectProvider) {
    return new AppModule_Companion_ProvideDracoonAuthInterceptorFactory(
        module, dracoonTokenBehaviorSubjectProvider);
  }

  public static DracoonAuthInterceptor proxyProvideDracoonAuthInterceptor(
      AppModule.Companion instance, BehaviorSubject<String> tokenSubject) {
    // Preconditions.checkNotNull throws a NullPointerException with this message if the module
    // method returns null, so callers never receive a null interceptor.
    return Preconditions.checkNotNull(
        instance.provideDracoonAuthInterceptor(tokenSubject),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
