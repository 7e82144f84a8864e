/*
 * Dagger factory that builds a RegistrationActionProcessorHolder from an access-data source and a
 * scheduler provider. get() asks both providers for a value on every call and constructs a new
 * holder, so this class caches nothing. create() only wraps the two providers, while
 * newRegistrationActionProcessorHolder() builds directly from values already in hand and skips the
 * providers.
 */
package de.bradatra.app.registration;

import dagger.internal.Factory;

import de.bradatra.app.data.source.AccessDataDataSource;
import de.bradatra.app.util.schedulers.SchedulerProvider;

import javax.inject.Provider;

public final class RegistrationActionProcessorHolder_Factory implements Factory<RegistrationActionProcessorHolder> {
  private final Provider<AccessDataDataSource> accessDataDataSourceProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public RegistrationActionProcessorHolder_Factory(
      Provider<AccessDataDataSource> accessDataDataSourceProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.accessDataDataSourceProvider = accessDataDataSourceProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public RegistrationActionProcessorHolder get() {
    return provideInstance(accessDataDataSourceProvider, schedulerProvider);
  }

  /**
   * The providers are asked in argument order, data source first, then scheduler provider; whether
   * either returns a shared instance depends on how it is scoped.
   */
  public static RegistrationActionProcessorHolder provideInstance(
      Provider<AccessDataDataSource> accessDataDataSourceProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new RegistrationActionProcessorHolder(
        accessDataDataSourceProvider.get(), schedulerProvider.get());
  }

  public static RegistrationActionProcessorHolder_Factory create(
      Provider<AccessDataDataSource> accessDataDataSourceProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new RegistrationActionProcessorHolder_Factory(accessDataDataSourceProvider, schedulerProvider);
  }

  public static RegistrationActionProcessorHolder newRegistrationActionProcessorHolder(
      AccessDataDataSource accessDataDataSource, SchedulerProvider schedulerProvider) {
    return new RegistrationActionProcessorHolder(accessDataDataSource, schedulerProvider);
  }
}
