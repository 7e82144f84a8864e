/*
 * Creates UserRemoteDataSource instances, which need two collaborators, an Authenticator and a
 * UserDataApi, each resolved from its own provider. get forwards both stored providers to
 * provideInstance, which resolves them and calls the constructor. create and the constructor take
 * the providers in that same order, and newUserRemoteDataSource builds from objects that are
 * already resolved.
 */
package de.bradatra.app.data.source.remote;

import dagger.internal.Factory;

import de.bradatra.app.api.UserDataApi;
import de.bradatra.app.auth.Authenticator;

import javax.inject.Provider;

public final class UserRemoteDataSource_Factory implements Factory<UserRemoteDataSource> {
  private final Provider<Authenticator> authenticatorProvider;

  private final Provider<UserDataApi> userDataApiProvider;

  public UserRemoteDataSource_Factory(Provider<Authenticator> authenticatorProvider,
      Provider<UserDataApi> userDataApiProvider) {
    this.authenticatorProvider = authenticatorProvider;
    this.userDataApiProvider = userDataApiProvider;
  }

  @Override
  public UserRemoteDataSource get() {
    return provideInstance(authenticatorProvider, userDataApiProvider);
  }

  public static UserRemoteDataSource provideInstance(
      Provider<Authenticator> authenticatorProvider, Provider<UserDataApi> userDataApiProvider) {
    // Java evaluates arguments left to right, so the authenticator is resolved before the API,
    // matching the constructor's parameter order. Both lookups repeat on every call.
    return new UserRemoteDataSource(authenticatorProvider.get(), userDataApiProvider.get());
  }

  public static UserRemoteDataSource_Factory create(
      Provider<Authenticator> authenticatorProvider, Provider<UserDataApi> userDataApiProvider) {
    return new UserRemoteDataSource_Factory(authenticatorProvider, userDataApiProvider);
  }

  public static UserRemoteDataSource newUserRemoteDataSource(Authenticator authenticator,
      UserDataApi userDataApi) {
    return new UserRemoteDataSource(authenticator, userDataApi);
  }
}
