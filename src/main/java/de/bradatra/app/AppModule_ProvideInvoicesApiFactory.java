/*
 * Supplies an InvoiceApi by passing a Retrofit instance, resolved from a stored Provider, to
 * AppModule.provideInvoicesApi. get delegates to provideInstance, which resolves the Provider. The
 * proxy then calls the module and rejects null.
 */
package de.bradatra.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.bradatra.app.api.InvoiceApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AppModule_ProvideInvoicesApiFactory implements Factory<InvoiceApi> {
  private final Provider<Retrofit> retrofitProvider;

  public AppModule_ProvideInvoicesApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public InvoiceApi get() {
    return provideInstance(retrofitProvider);
  }

  public static InvoiceApi provideInstance(Provider<Retrofit> retrofitProvider) {
    // The Retrofit Provider is consulted on every call, so each InvoiceApi comes from whatever
    // Retrofit that Provider returns at that moment.
    return proxyProvideInvoicesApi(retrofitProvider.get());
  }

  public static AppModule_ProvideInvoicesApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new AppModule_ProvideInvoicesApiFactory(retrofitProvider);
  }

  public static InvoiceApi proxyProvideInvoicesApi(Retrofit retrofit) {
    // Retrofit is passed unchecked, but a null InvoiceApi from the module raises
    // NullPointerException with this message.
    return Preconditions.checkNotNull(AppModule.provideInvoicesApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
