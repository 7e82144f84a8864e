/*
 * Supplies an AuthInterceptor built by the static AppModule.provideAuthInterceptor from a
 * BehaviorSubject<String>. get() passes the stored provider to provideInstance, which resolves the
 * subject and hands it to the proxy method for a null check. The subject type matches the one the
 * token factory in this package supplies, but which binding reaches here depends on the graph.
 */
package de.bradatra.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.bradatra.app.auth.AuthInterceptor;

import io.reactivex.subjects.BehaviorSubject;

import javax.inject.Provider;

public final class AppModule_ProvideAuthInterceptorFactory implements Factory<AuthInterceptor> {
  /**
   * Resolved on each get(), so every interceptor built here receives whatever subject the provider
   * returns at that moment.
   */
  private final Provider<BehaviorSubject<String>> tokenSubjectProvider;

  public AppModule_ProvideAuthInterceptorFactory(
      Provider<BehaviorSubject<String>> tokenSubjectProvider) {
    this.tokenSubjectProvider = tokenSubjectProvider;
  }

  @Override
  public AuthInterceptor get() {
    return provideInstance(tokenSubjectProvider);
  }

  public static AuthInterceptor provideInstance(
      Provider<BehaviorSubject<String>> tokenSubjectProvider) {
    return proxyProvideAuthInterceptor(tokenSubjectProvider.get());
  }

  public static AppModule_ProvideAuthInterceptorFactory create(
      Provider<BehaviorSubject<String>> tokenSubjectProvider) {
    return new AppModule_ProvideAuthInterceptorFactory(tokenSubjectProvider);
  }

  public static AuthInterceptor proxyProvideAuthInterceptor(BehaviorSubject<String> tokenSubject) {
    // A null interceptor from the static module method fails here with this message.
    return Preconditions.checkNotNull(AppModule.provideAuthInterceptor(tokenSubject), "Cannot return null from a non-@Nullable @Provides method");
  }
}
