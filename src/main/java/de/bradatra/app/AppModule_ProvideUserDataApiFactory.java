/*
 * Supplies a UserDataApi to Dagger's object graph. get() takes a Retrofit from the injected
 * provider and passes it to AppModule.provideUserDataApi. A null result is rejected with a
 * NullPointerException carrying the message below, so consumers never receive null.
 */
package de.bradatra.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.bradatra.app.api.UserDataApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AppModule_ProvideUserDataApiFactory implements Factory<UserDataApi> {
  /**
   * Queried afresh on every get(). Whether the same Retrofit comes back each time depends on how
   * that provider is scoped, not on this class.
   */
  private final Provider<Retrofit> retrofitProvider;

  public AppModule_ProvideUserDataApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UserDataApi get() {
    return provideInstance(retrofitProvider);
  }

  public static UserDataApi provideInstance(Provider<Retrofit> retrofitProvider) {
    return proxyProvideUserDataApi(retrofitProvider.get());
  }

  public static AppModule_ProvideUserDataApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new AppModule_ProvideUserDataApiFactory(retrofitProvider);
  }

  /**
   * Static so callers holding a Retrofit directly can bypass the Provider.
   */
  public static UserDataApi proxyProvideUserDataApi(Retrofit retrofit) {
    return Preconditions.checkNotNull(
        AppModule.provideUserDataApi(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
