/*
 * Builds the KeyCloakApi by resolving Retrofit from its provider and passing it to the module's
 * provideKeyCloakApi. It has the same Retrofit input as the invoice API factory; only the module
 * method called differs, and a null result is rejected.
 */
package de.bradatra.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.bradatra.app.api.KeyCloakApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AppModule_Companion_ProvideKeyCloakApiFactory implements Factory<KeyCloakApi> {
  private final AppModule.Companion module;

  /**
   * Read on each provideInstance call, not at construction, so Retrofit is resolved only when the
   * API is requested.
   */
  private final Provider<Retrofit> retrofitProvider;

  public AppModule_Companion_ProvideKeyCloakApiFactory(
      AppModule.Companion module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public KeyCloakApi get() {
    return provideInstance(module, retrofitProvider);
  }

  public static KeyCloakApi provideInstance(
      AppModule.Companion module, Provider<Retrofit> retrofitProvider) {
    return proxyProvideKeyCloakApi(module, retrofitProvider.get());
  }

  public static AppModule_Companion_ProvideKeyCloakApiFactory create(
      AppModule.Companion module, Provider<Retrofit> retrofitProvider) {
    return new AppModule_Companion_ProvideKeyCloakApiFactory(module, retrofitProvider);
  }

  public static KeyCloakApi proxyProvideKeyCloakApi(
      AppModule.Companion instance, Retrofit retrofit) {
    // A null from provideKeyCloakApi is turned into a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideKeyCloakApi(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
