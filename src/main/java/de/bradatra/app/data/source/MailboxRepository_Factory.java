/*
 * Produces MailboxRepository instances for dependency injection, each backed by the
 * MailboxRemoteDataSource that the stored provider yields at construction time. get and
 * provideInstance share one path, and newMailboxRepository is the variant that needs no provider.
 */
package de.bradatra.app.data.source;

import dagger.internal.Factory;

import de.bradatra.app.data.source.remote.MailboxRemoteDataSource;

import javax.inject.Provider;

public final class MailboxRepository_Factory implements Factory<MailboxRepository> {
  /**
   * Set once in the constructor and never replaced; each get call reads it again and asks it for a
   * data source.
   */
  private final Provider<MailboxRemoteDataSource> mailboxRemoteDataSourceProvider;

  public MailboxRepository_Factory(
      Provider<MailboxRemoteDataSource> mailboxRemoteDataSourceProvider) {
    this.mailboxRemoteDataSourceProvider = mailboxRemoteDataSourceProvider;
  }

  @Override
  public MailboxRepository get() {
    return provideInstance(mailboxRemoteDataSourceProvider);
  }

  public static MailboxRepository provideInstance(
      Provider<MailboxRemoteDataSource> mailboxRemoteDataSourceProvider) {
    return new MailboxRepository(mailboxRemoteDataSourceProvider.get());
  }

  public static MailboxRepository_Factory create(
      Provider<MailboxRemoteDataSource> mailboxRemoteDataSourceProvider) {
    return new MailboxRepository_Factory(mailboxRemoteDataSourceProvider);
  }

  public static MailboxRepository newMailboxRepository(
      MailboxRemoteDataSource mailboxRemoteDataSource) {
    return new MailboxRepository(mailboxRemoteDataSource);
  }
}
