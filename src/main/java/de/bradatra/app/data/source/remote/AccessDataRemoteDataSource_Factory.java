/*
 * Creates AccessDataRemoteDataSource instances, each built around an AccessDataApi obtained from
 * the stored provider. get funnels into the static provideInstance, and create wraps a provider in
 * a new factory. newAccessDataRemoteDataSource builds from an API object the caller already holds.
 */
package de.bradatra.app.data.source.remote;

import dagger.internal.Factory;

import de.bradatra.app.api.AccessDataApi;

import javax.inject.Provider;

public final class AccessDataRemoteDataSource_Factory implements Factory<AccessDataRemoteDataSource> {
  private final Provider<AccessDataApi> accessDataApiProvider;

  public AccessDataRemoteDataSource_Factory(Provider<AccessDataApi> accessDataApiProvider) {
    this.accessDataApiProvider = accessDataApiProvider;
  }

  @Override
  public AccessDataRemoteDataSource get() {
    return provideInstance(accessDataApiProvider);
  }

  public static AccessDataRemoteDataSource provideInstance(
      Provider<AccessDataApi> accessDataApiProvider) {
    // The API is fetched from the provider again for every data source created here.
    return new AccessDataRemoteDataSource(accessDataApiProvider.get());
  }

  public static AccessDataRemoteDataSource_Factory create(
      Provider<AccessDataApi> accessDataApiProvider) {
    return new AccessDataRemoteDataSource_Factory(accessDataApiProvider);
  }

  public static AccessDataRemoteDataSource newAccessDataRemoteDataSource(
      AccessDataApi accessDataApi) {
    return new AccessDataRemoteDataSource(accessDataApi);
  }
}
