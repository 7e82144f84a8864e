/*
 * Constructs KeyCloakRepository objects from a provider of KeyCloakRemoteDataSource. Calling get
 * runs provideInstance, which fetches the data source and wraps it in a new repository. create
 * builds the factory around a provider, and newKeyCloakRepository offers the same construction
 * when the data source is already at hand.
 */
package de.bradatra.app.data.source;

import dagger.internal.Factory;

import de.bradatra.app.data.source.remote.KeyCloakRemoteDataSource;

import javax.inject.Provider;

public final class KeyCloakRepository_Factory implements Factory<KeyCloakRepository> {
  private final Provider<KeyCloakRemoteDataSource> keyCloakRemoteDataSourceProvider;

  public KeyCloakRepository_Factory(
      Provider<KeyCloakRemoteDataSource> keyCloakRemoteDataSourceProvider) {
    this.keyCloakRemoteDataSourceProvider = keyCloakRemoteDataSourceProvider;
  }

  @Override
  public KeyCloakRepository get() {
    return provideInstance(keyCloakRemoteDataSourceProvider);
  }

  public static KeyCloakRepository provideInstance(
      Provider<KeyCloakRemoteDataSource> keyCloakRemoteDataSourceProvider) {
    // The provider's get runs before the constructor, so any failure in resolving the data source
    // surfaces from this call.
    return new KeyCloakRepository(keyCloakRemoteDataSourceProvider.get());
  }

  public static KeyCloakRepository_Factory create(
      Provider<KeyCloakRemoteDataSource> keyCloakRemoteDataSourceProvider) {
    return new KeyCloakRepository_Factory(keyCloakRemoteDataSourceProvider);
  }

  public static KeyCloakRepository newKeyCloakRepository(
      KeyCloakRemoteDataSource keyCloakRemoteDataSource) {
    return new KeyCloakRepository(keyCloakRemoteDataSource);
  }
}
