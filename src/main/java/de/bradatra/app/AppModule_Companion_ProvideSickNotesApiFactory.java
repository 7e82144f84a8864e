/*
 * Supplies the SickLeaveApi by resolving a Retrofit from its provider and passing it to the
 * companion module's provideSickNotesApi. get() forwards the stored module and provider to
 * provideInstance, which resolves the Retrofit on each call and hands it to
 * proxyProvideSickNotesApi for the null check.
 */
package de.bradatra.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.bradatra.app.api.SickLeaveApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AppModule_Companion_ProvideSickNotesApiFactory implements Factory<SickLeaveApi> {
  private final AppModule.Companion module;

  /**
   * This provider is resolved only inside provideInstance, so the Retrofit is obtained when the
   * API is requested, not when this factory is built.
   */
  private final Provider<Retrofit> retrofitProvider;

  public AppModule_Companion_ProvideSickNotesApiFactory(AppModule.Companion module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SickLeaveApi get() {
    return provideInstance(module, retrofitProvider);
  }

  public static SickLeaveApi provideInstance(AppModule.Companion module,
      Provider<Retrofit> retrofitProvider) {
    return proxyProvideSickNotesApi(module, retrofitProvider.get());
  }

  public static AppModule_Companion_ProvideSickNotesApiFactory create(AppModule.Companion module,
      Provider<Retrofit> retrofitProvider) {
    return new AppModule_Companion_ProvideSickNotesApiFactory(module, retrofitProvider);
  }

  public static SickLeaveApi proxyProvideSickNotesApi(AppModule.Companion instance,
      Retrofit retrofit) {
    // A null API from the module fails here with this message.
    return Preconditions.checkNotNull(instance.provideSickNotesApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
