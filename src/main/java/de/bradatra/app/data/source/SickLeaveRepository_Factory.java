/*
 * Builds SickLeaveRepository objects, each from a SickLeaveRemoteDataSource taken from the
 * provider held by the factory. create makes a factory for a provider, get calls provideInstance
 * with it, and newSickLeaveRepository builds from a data source passed in directly.
 */
package de.bradatra.app.data.source;

import dagger.internal.Factory;

import de.bradatra.app.data.source.remote.SickLeaveRemoteDataSource;

import javax.inject.Provider;

public final class SickLeaveRepository_Factory implements Factory<SickLeaveRepository> {
  private final Provider<SickLeaveRemoteDataSource> sickLeaveRemoteDataSourceProvider;

  public SickLeaveRepository_Factory(
      Provider<SickLeaveRemoteDataSource> sickLeaveRemoteDataSourceProvider) {
    this.sickLeaveRemoteDataSourceProvider = sickLeaveRemoteDataSourceProvider;
  }

  @Override
  public SickLeaveRepository get() {
    return provideInstance(sickLeaveRemoteDataSourceProvider);
  }

  public static SickLeaveRepository provideInstance(
      Provider<SickLeaveRemoteDataSource> sickLeaveRemoteDataSourceProvider) {
    // Each repository takes one provider lookup and one constructor call, so two get calls give
    // two distinct repositories.
    return new SickLeaveRepository(sickLeaveRemoteDataSourceProvider.get());
  }

  public static SickLeaveRepository_Factory create(
      Provider<SickLeaveRemoteDataSource> sickLeaveRemoteDataSourceProvider) {
    return new SickLeaveRepository_Factory(sickLeaveRemoteDataSourceProvider);
  }

  public static SickLeaveRepository newSickLeaveRepository(
      SickLeaveRemoteDataSource sickLeaveRemoteDataSource) {
    return new SickLeaveRepository(sickLeaveRemoteDataSource);
  }
}
