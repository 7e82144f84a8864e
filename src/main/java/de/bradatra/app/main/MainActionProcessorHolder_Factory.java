/*
 * Builds MainActionProcessorHolder instances for Dagger from a SchedulerProvider and a
 * MailboxDataSource. get() resolves both providers on each call and constructs a new holder.
 * create wraps the providers. newMainActionProcessorHolder constructs a holder directly from
 * already resolved values.
 */
package de.bradatra.app.main;

import dagger.internal.Factory;

import de.bradatra.app.data.source.MailboxDataSource;
import de.bradatra.app.util.schedulers.SchedulerProvider;

import javax.inject.Provider;

public final class MainActionProcessorHolder_Factory implements Factory<MainActionProcessorHolder> {
  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<MailboxDataSource> mailboxDataSourceProvider;

  public MainActionProcessorHolder_Factory(Provider<SchedulerProvider> schedulerProvider,
      Provider<MailboxDataSource> mailboxDataSourceProvider) {
    this.schedulerProvider = schedulerProvider;
    this.mailboxDataSourceProvider = mailboxDataSourceProvider;
  }

  @Override
  public MainActionProcessorHolder get() {
    return provideInstance(schedulerProvider, mailboxDataSourceProvider);
  }

  public static MainActionProcessorHolder provideInstance(
      Provider<SchedulerProvider> schedulerProvider,
      Provider<MailboxDataSource> mailboxDataSourceProvider) {
    // A new holder is built on every call, so any sharing of one instance has to come from scoping
    // around this factory.
    return new MainActionProcessorHolder(schedulerProvider.get(), mailboxDataSourceProvider.get());
  }

  public static MainActionProcessorHolder_Factory create(
      Provider<SchedulerProvider> schedulerProvider,
      Provider<MailboxDataSource> mailboxDataSourceProvider) {
    return new MainActionProcessorHolder_Factory(schedulerProvider, mailboxDataSourceProvider);
  }

  /**
   * Skips the providers entirely: callers supply the scheduler provider and data source
   * themselves, in that parameter order.
   */
  public static MainActionProcessorHolder newMainActionProcessorHolder(
      SchedulerProvider schedulerProvider, MailboxDataSource mailboxDataSource) {
    return new MainActionProcessorHolder(schedulerProvider, mailboxDataSource);
  }
}
