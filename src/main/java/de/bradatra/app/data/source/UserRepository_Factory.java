/*
 * Dagger factory for UserRepository: get() fetches the remote data source from its provider and
 * constructs a new repository each time; no single-instance caching happens here.
 */
package de.bradatra.app.data.source;

import dagger.internal.Factory;

import de.bradatra.app.data.source.remote.UserRemoteDataSource;

import javax.inject.Provider;

public final class UserRepository_Factory implements Factory<UserRepository> {
  private final Provider<UserRemoteDataSource> userRemoteDataSourceProvider;

  public UserRepository_Factory(Provider<UserRemoteDataSource> userRemoteDataSourceProvider) {
    this.userRemoteDataSourceProvider = userRemoteDataSourceProvider;
  }

  @Override
  public UserRepository get() {
    return provideInstance(userRemoteDataSourceProvider);
  }

  public static UserRepository provideInstance(
      Provider<UserRemoteDataSource> userRemoteDataSourceProvider) {
    // The remote data source is resolved at this call, not when the factory is created.
    return new UserRepository(userRemoteDataSourceProvider.get());
  }

  public static UserRepository_Factory create(
      Provider<UserRemoteDataSource> userRemoteDataSourceProvider) {
    return new UserRepository_Factory(userRemoteDataSourceProvider);
  }

  /**
   * Direct construction for callers that already hold the data source.
   */
  public static UserRepository newUserRepository(UserRemoteDataSource userRemoteDataSource) {
    return new UserRepository(userRemoteDataSource);
  }
}
