/*
 * Builds a FileProvider by resolving the App from its provider and passing it to the module's
 * provideFileProvider. Calls flow from get through provideInstance to the proxy method, which
 * rejects a null result.
 */
package de.bradatra.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.bradatra.app.util.FileProvider;

import javax.inject.Provider;

public final class AppModule_Companion_ProvideFileProviderFactory implements Factory<FileProvider> {
  private final AppModule.Companion module;

  /**
   * Resolved inside provideInstance on each request rather than once here, so the App is fetched
   * only when a FileProvider is asked for.
   */
  private final Provider<App> appProvider;

  public AppModule_Companion_ProvideFileProviderFactory(
      AppModule.Companion module, Provider<App> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public FileProvider get() {
    return provideInstance(module, appProvider);
  }

  public static FileProvider provideInstance(
      AppModule.Companion module, Provider<App> appProvider) {
    return proxyProvideFileProvider(module, appProvider.get());
  }

  public static AppModule_Companion_ProvideFileProviderFactory create(
      AppModule.Companion module, Provider<App> appProvider) {
    return new AppModule_Companion_ProvideFileProviderFactory(module, appProvider);
  }

  public static FileProvider proxyProvideFileProvider(AppModule.Companion instance, App app) {
    // A null from provideFileProvider becomes a NullPointerException with this message instead of
    // reaching the caller.
    return Preconditions.checkNotNull(
        instance.provideFileProvider(app),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
