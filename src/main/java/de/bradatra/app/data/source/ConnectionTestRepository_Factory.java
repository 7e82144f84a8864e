/*
 * Creates ConnectionTestRepository objects on request, resolving their
 * ConnectionTestRemoteDataSource through a held provider. create stores the provider in a new
 * factory, and get then routes through the static provideInstance. newConnectionTestRepository
 * skips providers entirely, for callers that already hold a data source.
 */
package de.bradatra.app.data.source;

import dagger.internal.Factory;

import de.bradatra.app.data.source.remote.ConnectionTestRemoteDataSource;

import javax.inject.Provider;

public final class ConnectionTestRepository_Factory implements Factory<ConnectionTestRepository> {
  private final Provider<ConnectionTestRemoteDataSource> connectionTestRemoteDataSourceProvider;

  public ConnectionTestRepository_Factory(
      Provider<ConnectionTestRemoteDataSource> connectionTestRemoteDataSourceProvider) {
    this.connectionTestRemoteDataSourceProvider = connectionTestRemoteDataSourceProvider;
  }

  @Override
  public ConnectionTestRepository get() {
    return provideInstance(connectionTestRemoteDataSourceProvider);
  }

  public static ConnectionTestRepository provideInstance(
      Provider<ConnectionTestRemoteDataSource> connectionTestRemoteDataSourceProvider) {
    // The provider is asked on every call, so whether two repositories share a data source depends
    // entirely on what that provider returns.
    return new ConnectionTestRepository(connectionTestRemoteDataSourceProvider.get());
  }

  public static ConnectionTestRepository_Factory create(
      Provider<ConnectionTestRemoteDataSource> connectionTestRemoteDataSourceProvider) {
    return new ConnectionTestRepository_Factory(connectionTestRemoteDataSourceProvider);
  }

  public static ConnectionTestRepository newConnectionTestRepository(
      ConnectionTestRemoteDataSource connectionTestRemoteDataSource) {
    return new ConnectionTestRepository(connectionTestRemoteDataSource);
  }
}
