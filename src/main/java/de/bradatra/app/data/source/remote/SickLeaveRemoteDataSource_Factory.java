/*
 * Builds SickLeaveRemoteDataSource objects around a SickLeaveApi resolved from the held provider.
 * get hands that provider to the static provideInstance, and create makes the factory.
 * newSickLeaveRemoteDataSource constructs from an API object passed in directly.
 */
package de.bradatra.app.data.source.remote;

import dagger.internal.Factory;

import de.bradatra.app.api.SickLeaveApi;

import javax.inject.Provider;

public final class SickLeaveRemoteDataSource_Factory implements Factory<SickLeaveRemoteDataSource> {
  private final Provider<SickLeaveApi> sickLeaveApiProvider;

  public SickLeaveRemoteDataSource_Factory(Provider<SickLeaveApi> sickLeaveApiProvider) {
    this.sickLeaveApiProvider = sickLeaveApiProvider;
  }

  @Override
  public SickLeaveRemoteDataSource get() {
    return provideInstance(sickLeaveApiProvider);
  }

  public static SickLeaveRemoteDataSource provideInstance(
      Provider<SickLeaveApi> sickLeaveApiProvider) {
    // Each call consults the provider once and returns a new data source; nothing is reused
    // between calls.
    return new SickLeaveRemoteDataSource(sickLeaveApiProvider.get());
  }

  public static SickLeaveRemoteDataSource_Factory create(
      Provider<SickLeaveApi> sickLeaveApiProvider) {
    return new SickLeaveRemoteDataSource_Factory(sickLeaveApiProvider);
  }

  public static SickLeaveRemoteDataSource newSickLeaveRemoteDataSource(
      SickLeaveApi sickLeaveApi) {
    return new SickLeaveRemoteDataSource(sickLeaveApi);
  }
}
