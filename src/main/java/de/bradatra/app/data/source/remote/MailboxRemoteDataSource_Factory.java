/*
 * Creates MailboxRemoteDataSource instances, each wrapping the MailboxApi that the stored provider
 * returns when get runs. create builds a factory for a provider, provideInstance serves both get
 * and static callers, and newMailboxRemoteDataSource skips the provider.
 */
package de.bradatra.app.data.source.remote;

import dagger.internal.Factory;

import de.bradatra.app.api.MailboxApi;

import javax.inject.Provider;

public final class MailboxRemoteDataSource_Factory implements Factory<MailboxRemoteDataSource> {
  private final Provider<MailboxApi> mailboxApiProvider;

  public MailboxRemoteDataSource_Factory(Provider<MailboxApi> mailboxApiProvider) {
    this.mailboxApiProvider = mailboxApiProvider;
  }

  @Override
  public MailboxRemoteDataSource get() {
    return provideInstance(mailboxApiProvider);
  }

  public static MailboxRemoteDataSource provideInstance(Provider<MailboxApi> mailboxApiProvider) {
    // Resolving the API and constructing happen together, so every call returns a new data source.
    return new MailboxRemoteDataSource(mailboxApiProvider.get());
  }

  public static MailboxRemoteDataSource_Factory create(
      Provider<MailboxApi> mailboxApiProvider) {
    return new MailboxRemoteDataSource_Factory(mailboxApiProvider);
  }

  public static MailboxRemoteDataSource newMailboxRemoteDataSource(MailboxApi mailboxApi) {
    return new MailboxRemoteDataSource(mailboxApi);
  }
}
