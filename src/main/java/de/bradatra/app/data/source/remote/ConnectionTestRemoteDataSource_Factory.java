/*
 * Supplies ConnectionTestRemoteDataSource objects to Dagger by pairing each new instance with a
 * ConnectionTestApi from the held provider. create builds the factory, and get delegates to
 * provideInstance, which does the provider lookup and the construction.
 * newConnectionTestRemoteDataSource is the direct constructor path with no provider involved.
 */
package de.bradatra.app.data.source.remote;

import dagger.internal.Factory;

import de.bradatra.app.api.ConnectionTestApi;

import javax.inject.Provider;

public final class ConnectionTestRemoteDataSource_Factory implements Factory<ConnectionTestRemoteDataSource> {
  private final Provider<ConnectionTestApi> connectionTestApiProvider;

  public ConnectionTestRemoteDataSource_Factory(Provider<ConnectionTestApi> connectionTestApiProvider) {
    this.connectionTestApiProvider = connectionTestApiProvider;
  }

  @Override
  public ConnectionTestRemoteDataSource get() {
    // The result is not memoised: calling get twice constructs two data sources, each with its own
    // provider lookup.
    return provideInstance(connectionTestApiProvider);
  }

  public static ConnectionTestRemoteDataSource provideInstance(
      Provider<ConnectionTestApi> connectionTestApiProvider) {
    return new ConnectionTestRemoteDataSource(connectionTestApiProvider.get());
  }

  public static ConnectionTestRemoteDataSource_Factory create(
      Provider<ConnectionTestApi> connectionTestApiProvider) {
    return new ConnectionTestRemoteDataSource_Factory(connectionTestApiProvider);
  }

  public static ConnectionTestRemoteDataSource newConnectionTestRemoteDataSource(
      ConnectionTestApi connectionTestApi) {
    return new ConnectionTestRemoteDataSource(connectionTestApi);
  }
}
