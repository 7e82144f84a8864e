/*
 * Builds AccessDataRepository instances for Dagger from a provider of AccessDataRemoteDataSource.
 * get delegates to provideInstance, which pulls one data source from the provider and passes it to
 * the repository constructor. create wraps a provider in a new factory, and
 * newAccessDataRepository builds directly from a data source that has already been resolved,
 * without any provider.
 */
package de.bradatra.app.data.source;

import dagger.internal.Factory;

import de.bradatra.app.data.source.remote.AccessDataRemoteDataSource;

import javax.inject.Provider;

public final class AccessDataRepository_Factory implements Factory<AccessDataRepository> {
  private final Provider<AccessDataRemoteDataSource> accessDataRemoteDataSourceProvider;

  public AccessDataRepository_Factory(
      Provider<AccessDataRemoteDataSource> accessDataRemoteDataSourceProvider) {
    this.accessDataRemoteDataSourceProvider = accessDataRemoteDataSourceProvider;
  }

  @Override
  public AccessDataRepository get() {
    // Nothing is cached here, so each get call constructs a new repository.
    return provideInstance(accessDataRemoteDataSourceProvider);
  }

  public static AccessDataRepository provideInstance(
      Provider<AccessDataRemoteDataSource> accessDataRemoteDataSourceProvider) {
    return new AccessDataRepository(accessDataRemoteDataSourceProvider.get());
  }

  public static AccessDataRepository_Factory create(
      Provider<AccessDataRemoteDataSource> accessDataRemoteDataSourceProvider) {
    return new AccessDataRepository_Factory(accessDataRemoteDataSourceProvider);
  }

  public static AccessDataRepository newAccessDataRepository(
      AccessDataRemoteDataSource accessDataRemoteDataSource) {
    return new AccessDataRepository(accessDataRemoteDataSource);
  }
}
