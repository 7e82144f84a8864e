/*
 * Makes KeyCloakRemoteDataSource objects for the Dagger graph from a provider of KeyCloakApi. The
 * instance method get passes the stored provider to provideInstance, which resolves the API and
 * calls the constructor. newKeyCloakRemoteDataSource builds from an API already in hand.
 */
package de.bradatra.app.data.source.remote;

import dagger.internal.Factory;

import de.bradatra.app.api.KeyCloakApi;

import javax.inject.Provider;

public final class KeyCloakRemoteDataSource_Factory implements Factory<KeyCloakRemoteDataSource> {
  /**
   * The only state the factory holds; it is fixed at construction and consulted on every get.
   */
  private final Provider<KeyCloakApi> keyCloakApiProvider;

  public KeyCloakRemoteDataSource_Factory(Provider<KeyCloakApi> keyCloakApiProvider) {
    this.keyCloakApiProvider = keyCloakApiProvider;
  }

  @Override
  public KeyCloakRemoteDataSource get() {
    return provideInstance(keyCloakApiProvider);
  }

  public static KeyCloakRemoteDataSource provideInstance(
      Provider<KeyCloakApi> keyCloakApiProvider) {
    return new KeyCloakRemoteDataSource(keyCloakApiProvider.get());
  }

  public static KeyCloakRemoteDataSource_Factory create(
      Provider<KeyCloakApi> keyCloakApiProvider) {
    return new KeyCloakRemoteDataSource_Factory(keyCloakApiProvider);
  }

  public static KeyCloakRemoteDataSource newKeyCloakRemoteDataSource(
      KeyCloakApi keyCloakApi) {
    return new KeyCloakRemoteDataSource(keyCloakApi);
  }
}
