/*
 * Supplies a ConnectionTestApi to the Dagger graph by calling AppModule.provideConnectionTestApi,
 * which takes no inputs. Calls go from get to provideInstance to the proxy method, and each call
 * asks the module again.
 */
package de.bradatra.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.bradatra.app.api.ConnectionTestApi;

public final class AppModule_ProvideConnectionTestApiFactory implements Factory<ConnectionTestApi> {
  /**
   * With no dependencies there is no per-instance state, so one shared factory object serves every
   * create call.
   */
  private static final AppModule_ProvideConnectionTestApiFactory INSTANCE = new AppModule_ProvideConnectionTestApiFactory();

  @Override
  public ConnectionTestApi get() {
    return provideInstance();
  }

  public static ConnectionTestApi provideInstance() {
    return proxyProvideConnectionTestApi();
  }

  public static AppModule_ProvideConnectionTestApiFactory create() {
    return INSTANCE;
  }

  public static ConnectionTestApi proxyProvideConnectionTestApi() {
    // A null from the module method becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(AppModule.provideConnectionTestApi(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
