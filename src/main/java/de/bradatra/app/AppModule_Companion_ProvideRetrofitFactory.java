/*
 * Supplies a Retrofit instance built by the companion module's provideRetrofit from an
 * AuthInterceptor and a NullOrEmptyConverterFactory. get() hands the stored providers to
 * provideInstance, which resolves the interceptor first and the converter factory second, then
 * passes both to proxyProvideRetrofit for the null check. The SickLeaveApi and UserDataApi
 * factories in this package take a Provider<Retrofit>, and a factory such as this one can fill
 * that role.
 */
package de.bradatra.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.bradatra.app.auth.AuthInterceptor;
import de.bradatra.app.data.NullOrEmptyConverterFactory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AppModule_Companion_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final AppModule.Companion module;

  /**
   * Source of the interceptor passed to provideRetrofit; it is resolved again on every get().
   */
  private final Provider<AuthInterceptor> authInterceptorProvider;

  private final Provider<NullOrEmptyConverterFactory> nullOrEmptyConverterFactoryProvider;

  public AppModule_Companion_ProvideRetrofitFactory(AppModule.Companion module,
      Provider<AuthInterceptor> authInterceptorProvider,
      Provider<NullOrEmptyConverterFactory> nullOrEmptyConverterFactoryProvider) {
    this.module = module;
    this.authInterceptorProvider = authInterceptorProvider;
    this.nullOrEmptyConverterFactoryProvider = nullOrEmptyConverterFactoryProvider;
  }

  @Override
  public Retrofit get() {
    return provideInstance(module, authInterceptorProvider, nullOrEmptyConverterFactoryProvider);
  }

  public static Retrofit provideInstance(AppModule.Companion module,
      Provider<AuthInterceptor> authInterceptorProvider,
      Provider<NullOrEmptyConverterFactory> nullOrEmptyConverterFactoryProvider) {
    // Providers are resolved at call time, not at construction, so a provider is only touched when
    // a Retrofit is actually requested.
    return proxyProvideRetrofit(module, authInterceptorProvider.get(), nullOrEmptyConverterFactoryProvider.get());
  }

  public static AppModule_Companion_ProvideRetrofitFactory create(AppModule.Companion module,
      Provider<AuthInterceptor> authInterceptorProvider,
      Provider<NullOrEmptyConverterFactory> nullOrEmptyConverterFactoryProvider) {
    return new AppModule_Companion_ProvideRetrofitFactory(module, authInterceptorProvider, nullOrEmptyConverterFactoryProvider);
  }

  public static Retrofit proxyProvideRetrofit(AppModule.Companion instance,
      AuthInterceptor authInterceptor, NullOrEmptyConverterFactory nullOrEmptyConverterFactory) {
    // A null Retrofit from the module fails here with this message.
    return Preconditions.checkNotNull(instance.provideRetrofit(authInterceptor, nullOrEmptyConverterFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
