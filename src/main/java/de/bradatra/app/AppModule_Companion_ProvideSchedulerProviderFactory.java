/*
 * Supplies the SchedulerProvider from the companion module's provideSchedulerProvider, which takes
 * no inputs. get() goes through provideInstance to the proxy method, whose only added work is
 * rejecting a null result. No instance is kept here.
 */
package de.bradatra.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.bradatra.app.util.schedulers.SchedulerProvider;

public final class AppModule_Companion_ProvideSchedulerProviderFactory implements Factory<SchedulerProvider> {
  private final AppModule.Companion module;

  public AppModule_Companion_ProvideSchedulerProviderFactory(AppModule.Companion module) {
    this.module = module;
  }

  @Override
  public SchedulerProvider get() {
    return provideInstance(module);
  }

  public static SchedulerProvider provideInstance(AppModule.Companion module) {
    return proxyProvideSchedulerProvider(module);
  }

  public static AppModule_Companion_ProvideSchedulerProviderFactory create(
      AppModule.Companion module) {
    return new AppModule_Companion_ProvideSchedulerProviderFactory(module);
  }

  public static SchedulerProvider proxyProvideSchedulerProvider(AppModule.Companion instance) {
    // A null from the module fails here with this message.
    return Preconditions.checkNotNull(instance.provideSchedulerProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
