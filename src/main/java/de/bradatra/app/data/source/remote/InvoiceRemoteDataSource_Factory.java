/*
 * Produces InvoiceRemoteDataSource instances, each wrapping an InvoiceApi taken from the provider
 * passed to create or to the constructor. get and provideInstance follow one path, and
 * newInvoiceRemoteDataSource takes the API directly.
 */
package de.bradatra.app.data.source.remote;

import dagger.internal.Factory;

import de.bradatra.app.api.InvoiceApi;

import javax.inject.Provider;

public final class InvoiceRemoteDataSource_Factory implements Factory<InvoiceRemoteDataSource> {
  private final Provider<InvoiceApi> invoiceApiProvider;

  public InvoiceRemoteDataSource_Factory(Provider<InvoiceApi> invoiceApiProvider) {
    this.invoiceApiProvider = invoiceApiProvider;
  }

  @Override
  public InvoiceRemoteDataSource get() {
    return provideInstance(invoiceApiProvider);
  }

  public static InvoiceRemoteDataSource provideInstance(
      Provider<InvoiceApi> invoiceApiProvider) {
    // Any exception from the provider's get propagates unchanged out of this method, before any
    // data source is constructed.
    return new InvoiceRemoteDataSource(invoiceApiProvider.get());
  }

  public static InvoiceRemoteDataSource_Factory create(
      Provider<InvoiceApi> invoiceApiProvider) {
    return new InvoiceRemoteDataSource_Factory(invoiceApiProvider);
  }

  public static InvoiceRemoteDataSource newInvoiceRemoteDataSource(InvoiceApi invoiceApi) {
    return new InvoiceRemoteDataSource(invoiceApi);
  }
}
