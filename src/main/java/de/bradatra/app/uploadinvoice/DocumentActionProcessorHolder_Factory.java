/*
 * Builds DocumentActionProcessorHolder instances from seven dependencies: file access, the
 * smart-capture manager and helpers, the invoice data source, schedulers, the authenticator and a
 * BehaviorSubject of String. The factory keeps one Provider per dependency. get() delegates to
 * provideInstance, which calls each provider once, in constructor-argument order, and passes the
 * results to a new holder. create builds the factory from providers.
 * newDocumentActionProcessorHolder skips providers entirely for callers that already hold the
 * concrete objects.
 */
package de.bradatra.app.uploadinvoice;

import dagger.internal.Factory;

import de.bradatra.app.auth.Authenticator;
import de.bradatra.app.data.source.InvoiceDataSource;
import de.bradatra.app.smartcapture.SmartCaptureHelpers;
import de.bradatra.app.smartcapture.SmartCaptureManager;
import de.bradatra.app.util.FileProvider;
import de.bradatra.app.util.schedulers.SchedulerProvider;

import io.reactivex.subjects.BehaviorSubject;

import javax.inject.Provider;

public final class DocumentActionProcessorHolder_Factory implements Factory<DocumentActionProcessorHolder> {
  private final Provider<FileProvider> fileProvider;

  private final Provider<SmartCaptureManager> smartCaptureManagerProvider;

  private final Provider<SmartCaptureHelpers> smartCaptureHelpersProvider;

  private final Provider<InvoiceDataSource> invoiceDataSourceProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<Authenticator> authenticatorProvider;

  /**
   * The subject reaches the holder exactly as the provider returns it. This factory neither shares
   * nor caches it, so whether two holders see the same subject depends on what the provider yields
   * each time.
   */
  private final Provider<BehaviorSubject<String>> documentIdSubjectProvider;

  public DocumentActionProcessorHolder_Factory(Provider<FileProvider> fileProvider,
      Provider<SmartCaptureManager> smartCaptureManagerProvider,
      Provider<SmartCaptureHelpers> smartCaptureHelpersProvider,
      Provider<InvoiceDataSource> invoiceDataSourceProvider,
      Provider<SchedulerProvider> schedulerProvider, Provider<Authenticator> authenticatorProvider,
      Provider<BehaviorSubject<String>> documentIdSubjectProvider) {
    this.fileProvider = fileProvider;
    this.smartCaptureManagerProvider = smartCaptureManagerProvider;
    this.smartCaptureHelpersProvider = smartCaptureHelpersProvider;
    this.invoiceDataSourceProvider = invoiceDataSourceProvider;
    this.schedulerProvider = schedulerProvider;
    this.authenticatorProvider = authenticatorProvider;
    this.documentIdSubjectProvider = documentIdSubjectProvider;
  }

  @Override
  public DocumentActionProcessorHolder get() {
    // Nothing is cached here: every get() call yields a new holder and queries all seven providers
    // again. Any reuse of a single holder must come from whatever wraps this factory.
    return provideInstance(fileProvider, smartCaptureManagerProvider, smartCaptureHelpersProvider, invoiceDataSourceProvider, schedulerProvider, authenticatorProvider, documentIdSubjectProvider);
  }

  public static DocumentActionProcessorHolder provideInstance(
      Provider<FileProvider> fileProvider, Provider<SmartCaptureManager> smartCaptureManagerProvider,
      Provider<SmartCaptureHelpers> smartCaptureHelpersProvider,
      Provider<InvoiceDataSource> invoiceDataSourceProvider,
      Provider<SchedulerProvider> schedulerProvider, Provider<Authenticator> authenticatorProvider,
      Provider<BehaviorSubject<String>> documentIdSubjectProvider) {
    // Providers are queried left to right, so a provider that throws stops construction before
    // later providers run and before the holder exists.
    return new DocumentActionProcessorHolder(fileProvider.get(), smartCaptureManagerProvider.get(), smartCaptureHelpersProvider.get(), invoiceDataSourceProvider.get(), schedulerProvider.get(), authenticatorProvider.get(), documentIdSubjectProvider.get());
  }

  public static DocumentActionProcessorHolder_Factory create(
      Provider<FileProvider> fileProvider, Provider<SmartCaptureManager> smartCaptureManagerProvider,
      Provider<SmartCaptureHelpers> smartCaptureHelpersProvider,
      Provider<InvoiceDataSource> invoiceDataSourceProvider,
      Provider<SchedulerProvider> schedulerProvider, Provider<Authenticator> authenticatorProvider,
      Provider<BehaviorSubject<String>> documentIdSubjectProvider) {
    return new DocumentActionProcessorHolder_Factory(fileProvider, smartCaptureManagerProvider, smartCaptureHelpersProvider, invoiceDataSourceProvider, schedulerProvider, authenticatorProvider, documentIdSubjectProvider);
  }

  /**
   * Direct construction path for already resolved values; the arguments go straight to the
   * constructor with no null checks and no provider calls.
   */
  public static DocumentActionProcessorHolder newDocumentActionProcessorHolder(
      FileProvider fileProvider, SmartCaptureManager smartCaptureManager,
      SmartCaptureHelpers smartCaptureHelpers, InvoiceDataSource invoiceDataSource,
      SchedulerProvider schedulerProvider, Authenticator authenticator,
      BehaviorSubject<String> documentIdSubject) {
    return new DocumentActionProcessorHolder(fileProvider, smartCaptureManager, smartCaptureHelpers, invoiceDataSource, schedulerProvider, authenticator, documentIdSubject);
  }
}
