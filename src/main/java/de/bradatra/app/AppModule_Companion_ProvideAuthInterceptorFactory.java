/*
 * Builds the AuthInterceptor for Dagger from a BehaviorSubject<String> token subject: get resolves
 * the subject through its provider, then the static proxy passes it to the companion module's
 * provideAuthInterceptor and checks the result for null.
 */
package de.bradatra.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.bradatra.app.auth.AuthInterceptor;

import io.reactivex.subjects.BehaviorSubject;

import javax.inject.Provider;

public final class AppModule_Companion_ProvideAuthInterceptorFactory implements Factory<AuthInterceptor> {
  private final AppModule.Companion module;

  /**
   * Resolved once per get call and passed on as the subject object itself, so the interceptor
   * holds the subject rather than a String snapshot of it.
   */
  private final Provider<BehaviorSubject<String>> tokenSubjectProvider;

  public AppModule_Companion_ProvideAuthInterceptorFactory(AppModule.Companion module,
      Provider<BehaviorSubject<String>> tokenSubjectProvider) {
    this.module = module;
    this.tokenSubjectProvider = tokenSubjectProvider;
  }

  @Override
  public AuthInterceptor get() {
    return provideInstance(module, tokenSubjectProvider);
  }

  public static AuthInterceptor provideInstance(AppModule.Companion module,
      Provider<BehaviorSubject<String>> tokenSubjectProvider) {
    return proxyProvideAuthInterceptor(module, tokenSubjectProvider.get());
  }

  public static AppModule_Companion_ProvideAuthInterceptorFactory create(
      AppModule.Companion module,
      Provider<BehaviorSubject<String>> tokenSubjectProvider) {
    return new AppModule_Companion_ProvideAuthInterceptorFactory(module, tokenSubjectProvider);
  }

  public static AuthInterceptor proxyProvideAuthInterceptor(AppModule.Companion instance,
      BehaviorSubject<String> tokenSubject) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideAuthInterceptor(tokenSubject), "Cannot return null from a non-@Nullable @Provides method");
  }
}
