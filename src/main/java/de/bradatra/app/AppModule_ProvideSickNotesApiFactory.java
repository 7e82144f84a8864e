/*
 * Builds the SickLeaveApi from a Retrofit instance. get() asks the stored provider for Retrofit,
 * provideInstance passes it on, and proxyProvideSickNotesApi calls AppModule.provideSickNotesApi
 * and rejects a null result.
 */
package de.bradatra.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.bradatra.app.api.SickLeaveApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AppModule_ProvideSickNotesApiFactory implements Factory<SickLeaveApi> {

  /**
   * Resolved on every get(), so the factory adds no caching of its own.
   */
  private final Provider<Retrofit> retrofitProvider;

  public AppModule_ProvideSickNotesApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SickLeaveApi get() {
    return provideInstance(retrofitProvider);
  }

  public static SickLeaveApi provideInstance(Provider<Retrofit> retrofitProvider) {
    return proxyProvideSickNotesApi(retrofitProvider.get());
  }

  public static AppModule_ProvideSickNotesApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new AppModule_ProvideSickNotesApiFactory(retrofitProvider);
  }

  public static SickLeaveApi proxyProvideSickNotesApi(Retrofit retrofit) {
    // Throws a NullPointerException with this message when AppModule returns null.
    return Preconditions.checkNotNull(
        AppModule.provideSickNotesApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
