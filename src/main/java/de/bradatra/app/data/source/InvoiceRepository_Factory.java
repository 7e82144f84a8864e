/*
 * Supplies InvoiceRepository instances to the Dagger graph. The factory keeps one provider of
 * InvoiceRemoteDataSource, and get forwards it to provideInstance, which calls the provider and
 * constructs the repository. newInvoiceRepository accepts a data source that is already built.
 */
package de.bradatra.app.data.source;

import dagger.internal.Factory;

import de.bradatra.app.data.source.remote.InvoiceRemoteDataSource;

import javax.inject.Provider;

public final class InvoiceRepository_Factory implements Factory<InvoiceRepository> {
  private final Provider<InvoiceRemoteDataSource> invoiceRemoteDataSourceProvider;

  public InvoiceRepository_Factory(
      Provider<InvoiceRemoteDataSource> invoiceRemoteDataSourceProvider) {
    this.invoiceRemoteDataSourceProvider = invoiceRemoteDataSourceProvider;
  }

  @Override
  public InvoiceRepository get() {
    // Each get call yields a new repository; nothing is cached in this class.
    return provideInstance(invoiceRemoteDataSourceProvider);
  }

  /**
   * Because this method is static, a repository can be built from any provider without first
   * making a factory object.
   */
  public static InvoiceRepository provideInstance(
      Provider<InvoiceRemoteDataSource> invoiceRemoteDataSourceProvider) {
    return new InvoiceRepository(invoiceRemoteDataSourceProvider.get());
  }

  public static InvoiceRepository_Factory create(
      Provider<InvoiceRemoteDataSource> invoiceRemoteDataSourceProvider) {
    return new InvoiceRepository_Factory(invoiceRemoteDataSourceProvider);
  }

  public static InvoiceRepository newInvoiceRepository(
      InvoiceRemoteDataSource invoiceRemoteDataSource) {
    return new InvoiceRepository(invoiceRemoteDataSource);
  }
}
