/*
 * Supplies an AccessDataApi by resolving a Retrofit and passing it to the static
 * AppModule.provideAccessDataApi. Because that method is static, no module object is stored or
 * passed, unlike the companion-based factories. get() forwards the provider to provideInstance,
 * which resolves it and calls the proxy method for the null check.
 */
package de.bradatra.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.bradatra.app.api.AccessDataApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AppModule_ProvideAccessDataApiFactory implements Factory<AccessDataApi> {
  private final Provider<Retrofit> retrofitProvider;

  public AppModule_ProvideAccessDataApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AccessDataApi get() {
    return provideInstance(retrofitProvider);
  }

  public static AccessDataApi provideInstance(Provider<Retrofit> retrofitProvider) {
    return proxyProvideAccessDataApi(retrofitProvider.get());
  }

  public static AppModule_ProvideAccessDataApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new AppModule_ProvideAccessDataApiFactory(retrofitProvider);
  }

  public static AccessDataApi proxyProvideAccessDataApi(Retrofit retrofit) {
    // The static module method is called directly, and a null return fails here with this message.
    return Preconditions.checkNotNull(AppModule.provideAccessDataApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
