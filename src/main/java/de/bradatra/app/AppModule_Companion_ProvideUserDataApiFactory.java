/*
 * Supplies the UserDataApi by resolving a Retrofit from its provider and passing it to the
 * companion module's provideUserDataApi. get() forwards the stored module and provider to
 * provideInstance, which resolves the Retrofit on each call and hands it to
 * proxyProvideUserDataApi for the null check.
 */
package de.bradatra.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.bradatra.app.api.UserDataApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AppModule_Companion_ProvideUserDataApiFactory implements Factory<UserDataApi> {
  private final AppModule.Companion module;

  /**
   * This provider is resolved only when an API is requested, so building the factory does not
   * build a Retrofit.
   */
  private final Provider<Retrofit> retrofitProvider;

  public AppModule_Companion_ProvideUserDataApiFactory(AppModule.Companion module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UserDataApi get() {
    return provideInstance(module, retrofitProvider);
  }

  public static UserDataApi provideInstance(AppModule.Companion module,
      Provider<Retrofit> retrofitProvider) {
    return proxyProvideUserDataApi(module, retrofitProvider.get());
  }

  public static AppModule_Companion_ProvideUserDataApiFactory create(AppModule.Companion module,
      Provider<Retrofit> retrofitProvider) {
    return new AppModule_Companion_ProvideUserDataApiFactory(module, retrofitProvider);
  }

  public static UserDataApi proxyProvideUserDataApi(AppModule.Companion instance, Retrofit retrofit) {
    // A null API from the module fails here with this message.
    return Preconditions.checkNotNull(instance.provideUserDataApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
