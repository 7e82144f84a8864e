/*
 * Builds ChangeEmailActionProcessorHolder objects for Dagger from a UserDataSource provider and a
 * SchedulerProvider provider. get calls the static provideInstance, which resolves both providers
 * at call time and passes the values to the holder's constructor, so each call creates a new
 * holder. create only wraps the providers. newChangeEmailActionProcessorHolder skips providers
 * when the caller already holds both values.
 */
package de.bradatra.app.changeemail;

import dagger.internal.Factory;

import de.bradatra.app.data.source.UserDataSource;
import de.bradatra.app.util.schedulers.SchedulerProvider;

import javax.inject.Provider;

public final class ChangeEmailActionProcessorHolder_Factory implements Factory<ChangeEmailActionProcessorHolder> {
  /**
   * Read on each get call rather than once at construction, so any scoping the provider applies
   * carries through to every holder.
   */
  private final Provider<UserDataSource> userDataSourceProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public ChangeEmailActionProcessorHolder_Factory(Provider<UserDataSource> userDataSourceProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.userDataSourceProvider = userDataSourceProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public ChangeEmailActionProcessorHolder get() {
    return provideInstance(userDataSourceProvider, schedulerProvider);
  }

  public static ChangeEmailActionProcessorHolder provideInstance(
      Provider<UserDataSource> userDataSourceProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    // The data source is resolved before the scheduler provider, matching the constructor's
    // parameter order.
    return new ChangeEmailActionProcessorHolder(userDataSourceProvider.get(), schedulerProvider.get());
  }

  public static ChangeEmailActionProcessorHolder_Factory create(
      Provider<UserDataSource> userDataSourceProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new ChangeEmailActionProcessorHolder_Factory(userDataSourceProvider, schedulerProvider);
  }

  public static ChangeEmailActionProcessorHolder newChangeEmailActionProcessorHolder(
      UserDataSource userDataSource, SchedulerProvider schedulerProvider) {
    return new ChangeEmailActionProcessorHolder(userDataSource, schedulerProvider);
  }
}
