/*
 * Builds the InvoiceApi by resolving a Retrofit instance from its provider and passing it to the
 * module's provideInvoicesApi. The Retrofit provider must be set at construction; it is read only
 * when get or provideInstance runs, and the proxy method rejects a null API.
 */
package de.bradatra.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.bradatra.app.api.InvoiceApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AppModule_Companion_ProvideInvoicesApiFactory implements Factory<InvoiceApi> {
  private final AppModule.Companion module;

  /**
   * Queried once per provideInstance call; the factory keeps no Retrofit of its own.
   */
  private final Provider<Retrofit> retrofitProvider;

  public AppModule_Companion_ProvideInvoicesApiFactory(
      AppModule.Companion module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public InvoiceApi get() {
    return provideInstance(module, retrofitProvider);
  }

  public static InvoiceApi provideInstance(
      AppModule.Companion module, Provider<Retrofit> retrofitProvider) {
    return proxyProvideInvoicesApi(module, retrofitProvider.get());
  }

  public static AppModule_Companion_ProvideInvoicesApiFactory create(
      AppModule.Companion module, Provider<Retrofit> retrofitProvider) {
    return new AppModule_Companion_ProvideInvoicesApiFactory(module, retrofitProvider);
  }

  public static InvoiceApi proxyProvideInvoicesApi(
      AppModule.Companion instance, Retrofit retrofit) {
    // Throws a NullPointerException with this message if provideInvoicesApi returns null.
    return Preconditions.checkNotNull(
        instance.provideInvoicesApi(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
