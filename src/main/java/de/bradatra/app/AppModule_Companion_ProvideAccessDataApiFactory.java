/*
 * Supplies the AccessDataApi to Dagger's object graph by pulling a Retrofit instance from its
 * provider and handing it to the companion module's provideAccessDataApi method; get goes through
 * provideInstance to proxyProvideAccessDataApi, and the static methods let callers build the value
 * without a factory object.
 */
package de.bradatra.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.bradatra.app.api.AccessDataApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AppModule_Companion_ProvideAccessDataApiFactory implements Factory<AccessDataApi> {
  private final AppModule.Companion module;

  private final Provider<Retrofit> retrofitProvider;

  public AppModule_Companion_ProvideAccessDataApiFactory(AppModule.Companion module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AccessDataApi get() {
    return provideInstance(module, retrofitProvider);
  }

  public static AccessDataApi provideInstance(AppModule.Companion module,
      Provider<Retrofit> retrofitProvider) {
    // The Retrofit provider is asked afresh on each call, so whether instances are shared depends
    // on the Provider passed in.
    return proxyProvideAccessDataApi(module, retrofitProvider.get());
  }

  public static AppModule_Companion_ProvideAccessDataApiFactory create(
      AppModule.Companion module, Provider<Retrofit> retrofitProvider) {
    return new AppModule_Companion_ProvideAccessDataApiFactory(module, retrofitProvider);
  }

  public static AccessDataApi proxyProvideAccessDataApi(AppModule.Companion instance,
      Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.provideAccessDataApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
