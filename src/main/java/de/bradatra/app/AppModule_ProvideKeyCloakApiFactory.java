/*
 * Builds the KeyCloakApi from a Retrofit instance. get() asks the stored provider for Retrofit,
 * provideInstance passes it on, and proxyProvideKeyCloakApi calls AppModule.provideKeyCloakApi and
 * rejects a null result.
 */
package de.bradatra.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.bradatra.app.api.KeyCloakApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AppModule_ProvideKeyCloakApiFactory implements Factory<KeyCloakApi> {

  /**
   * Resolved on every get() call, not at construction, so each API is built from whatever the
   * provider returns at that moment.
   */
  private final Provider<Retrofit> retrofitProvider;

  public AppModule_ProvideKeyCloakApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public KeyCloakApi get() {
    return provideInstance(retrofitProvider);
  }

  public static KeyCloakApi provideInstance(Provider<Retrofit> retrofitProvider) {
    return proxyProvideKeyCloakApi(retrofitProvider.get());
  }

  public static AppModule_ProvideKeyCloakApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new AppModule_ProvideKeyCloakApiFactory(retrofitProvider);
  }

  /**
   * Static entry point that bypasses the provider. A null return from AppModule becomes a
   * NullPointerException.
   */
  public static KeyCloakApi proxyProvideKeyCloakApi(Retrofit retrofit) {
    return Preconditions.checkNotNull(
        AppModule.provideKeyCloakApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
