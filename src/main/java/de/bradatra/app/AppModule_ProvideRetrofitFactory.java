/*
 * Builds the Retrofit instance from an AuthInterceptor and a NullOrEmptyConverterFactory, each
 * fetched from an injected provider whenever get() runs. The instances flow through
 * provideInstance to proxyProvideRetrofit, which calls AppModule.provideRetrofit and rejects null.
 * Since this class implements Factory<Retrofit>, it can serve as the Provider<Retrofit> that the
 * KeyCloakApi and SickLeaveApi factories accept.
 */
package de.bradatra.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.bradatra.app.auth.AuthInterceptor;
import de.bradatra.app.data.NullOrEmptyConverterFactory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AppModule_ProvideRetrofitFactory implements Factory<Retrofit> {

  /**
   * Queried on each get(). The factory caches neither the interceptor nor the Retrofit it builds.
   */
  private final Provider<AuthInterceptor> authInterceptorProvider;

  private final Provider<NullOrEmptyConverterFactory> nullOrEmptyConverterFactoryProvider;

  public AppModule_ProvideRetrofitFactory(
      Provider<AuthInterceptor> authInterceptorProvider,
      Provider<NullOrEmptyConverterFactory> nullOrEmptyConverterFactoryProvider) {
    this.authInterceptorProvider = authInterceptorProvider;
    this.nullOrEmptyConverterFactoryProvider = nullOrEmptyConverterFactoryProvider;
  }

  @Override
  public Retrofit get() {
    return provideInstance(authInterceptorProvider, nullOrEmptyConverterFactoryProvider);
  }

  public static Retrofit provideInstance(
      Provider<AuthInterceptor> authInterceptorProvider,
      Provider<NullOrEmptyConverterFactory> nullOrEmptyConverterFactoryProvider) {
    // Java evaluates arguments left to right, so the auth interceptor provider is called before
    // the converter factory provider.
    return proxyProvideRetrofit(
        authInterceptorProvider.get(), nullOrEmptyConverterFactoryProvider.get());
  }

  public static AppModule_ProvideRetrofitFactory create(
      Provider<AuthInterceptor> authInterceptorProvider,
      Provider<NullOrEmptyConverterFactory> nullOrEmptyConverterFactoryProvider) {
    return new AppModule_ProvideRetrofitFactory(
        authInterceptorProvider, nullOrEmptyConverterFactoryProvider);
  }

  public static Retrofit proxyProvideRetrofit(
      AuthInterceptor authInterceptor, NullOrEmptyConverterFactory nullOrEmptyConverterFactory) {
    // A null Retrofit from AppModule raises a NullPointerException with this message.
    return Preconditions.checkNotNull(
        AppModule.provideRetrofit(authInterceptor, nullOrEmptyConverterFactory),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
