/*
 * Builds MailboxActionProcessorHolder instances for Dagger from two providers, one for a
 * SchedulerProvider and one for a MailboxDataSource. Each get call resolves both providers afresh
 * and calls the holder's constructor, so nothing is cached in the factory and any sharing of
 * instances comes only from the providers passed in.
 */
package de.bradatra.app.mailbox;

import dagger.internal.Factory;

import de.bradatra.app.data.source.MailboxDataSource;
import de.bradatra.app.util.schedulers.SchedulerProvider;

import javax.inject.Provider;

public final class MailboxActionProcessorHolder_Factory implements Factory<MailboxActionProcessorHolder> {
  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<MailboxDataSource> mailboxDataSourceProvider;

  public MailboxActionProcessorHolder_Factory(Provider<SchedulerProvider> schedulerProvider,
      Provider<MailboxDataSource> mailboxDataSourceProvider) {
    this.schedulerProvider = schedulerProvider;
    this.mailboxDataSourceProvider = mailboxDataSourceProvider;
  }

  @Override
  public MailboxActionProcessorHolder get() {
    return provideInstance(schedulerProvider, mailboxDataSourceProvider);
  }

  public static MailboxActionProcessorHolder provideInstance(
      Provider<SchedulerProvider> schedulerProvider,
      Provider<MailboxDataSource> mailboxDataSourceProvider) {
    // The scheduler provider is resolved before the data source, and the argument order matches
    // the constructor's (SchedulerProvider, MailboxDataSource) parameters.
    return new MailboxActionProcessorHolder(schedulerProvider.get(), mailboxDataSourceProvider.get());
  }

  public static MailboxActionProcessorHolder_Factory create(
      Provider<SchedulerProvider> schedulerProvider,
      Provider<MailboxDataSource> mailboxDataSourceProvider) {
    return new MailboxActionProcessorHolder_Factory(schedulerProvider, mailboxDataSourceProvider);
  }

  /**
   * Constructs the holder straight from ready values, skipping the providers, for callers that
   * already hold both dependencies.
   */
  public static MailboxActionProcessorHolder newMailboxActionProcessorHolder(
      SchedulerProvider schedulerProvider, MailboxDataSource mailboxDataSource) {
    return new MailboxActionProcessorHolder(schedulerProvider, mailboxDataSource);
  }
}
