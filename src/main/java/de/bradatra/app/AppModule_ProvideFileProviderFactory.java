/*
 * Supplies a FileProvider built from the App instance, which comes from a stored Provider. get
 * resolves that Provider through provideInstance and passes the App to the proxy. The proxy calls
 * AppModule.provideFileProvider and rejects null.
 */
package de.bradatra.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.bradatra.app.util.FileProvider;

import javax.inject.Provider;

public final class AppModule_ProvideFileProviderFactory implements Factory<FileProvider> {
  private final Provider<App> appProvider;

  public AppModule_ProvideFileProviderFactory(Provider<App> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public FileProvider get() {
    return provideInstance(appProvider);
  }

  public static FileProvider provideInstance(Provider<App> appProvider) {
    // The App is fetched from the Provider on every call, and a new FileProvider is requested from
    // the module each time.
    return proxyProvideFileProvider(appProvider.get());
  }

  public static AppModule_ProvideFileProviderFactory create(Provider<App> appProvider) {
    return new AppModule_ProvideFileProviderFactory(appProvider);
  }

  public static FileProvider proxyProvideFileProvider(App app) {
    // A null FileProvider from the module ends in NullPointerException with this message. The App
    // argument is not checked.
    return Preconditions.checkNotNull(AppModule.provideFileProvider(app), "Cannot return null from a non-@Nullable @Provides method");
  }
}
