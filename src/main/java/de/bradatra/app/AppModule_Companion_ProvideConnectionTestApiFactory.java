/*
 * Gives Dagger the ConnectionTestApi made by the companion module's provideConnectionTestApi,
 * which takes no arguments, so unlike the AccessDataApi factory no Retrofit provider is involved;
 * get, provideInstance and the static proxy form one delegation chain.
 */
package de.bradatra.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.bradatra.app.api.ConnectionTestApi;

public final class AppModule_Companion_ProvideConnectionTestApiFactory implements Factory<ConnectionTestApi> {
  private final AppModule.Companion module;

  public AppModule_Companion_ProvideConnectionTestApiFactory(AppModule.Companion module) {
    this.module = module;
  }

  @Override
  public ConnectionTestApi get() {
    return provideInstance(module);
  }

  public static ConnectionTestApi provideInstance(AppModule.Companion module) {
    return proxyProvideConnectionTestApi(module);
  }

  public static AppModule_Companion_ProvideConnectionTestApiFactory create(
      AppModule.Companion module) {
    return new AppModule_Companion_ProvideConnectionTestApiFactory(module);
  }

  public static ConnectionTestApi proxyProvideConnectionTestApi(AppModule.Companion instance) {
    // Null from the module raises NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideConnectionTestApi(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
