/*
 * Supplies the SchedulerProvider returned by AppModule.provideSchedulerProvider, null-checked,
 * through the chain get() to provideInstance() to the proxy. Because the factory has no fields,
 * create() returns the one static INSTANCE.
 */
package de.bradatra.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.bradatra.app.util.schedulers.SchedulerProvider;

public final class AppModule_ProvideSchedulerProviderFactory implements Factory<SchedulerProvider> {

  private static final AppModule_ProvideSchedulerProviderFactory INSTANCE = new AppModule_ProvideSchedulerProviderFactory();

  @Override
  public SchedulerProvider get() {
    return provideInstance();
  }

  public static SchedulerProvider provideInstance() {
    return proxyProvideSchedulerProvider();
  }

  public static AppModule_ProvideSchedulerProviderFactory create() {
    return INSTANCE;
  }

  public static SchedulerProvider proxyProvideSchedulerProvider() {
    // Throws a NullPointerException with this message if AppModule yields null.
    return Preconditions.checkNotNull(
        AppModule.provideSchedulerProvider(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
