/*
 * Builds ChangeLandlineNumberActionProcessorHolder objects for the dependency graph from a
 * UserDataSource and a SchedulerProvider. The graph keeps one factory made by create. Each get
 * call pulls a value from both providers and passes them to the holder's constructor through
 * provideInstance. newChangeLandlineNumberActionProcessorHolder skips the providers for callers
 * that already hold both values.
 */
package de.bradatra.app.changephonenumber.changelandlinenumber;

import dagger.internal.Factory;

import de.bradatra.app.data.source.UserDataSource;
import de.bradatra.app.util.schedulers.SchedulerProvider;

import javax.inject.Provider;

public final class ChangeLandlineNumberActionProcessorHolder_Factory implements Factory<ChangeLandlineNumberActionProcessorHolder> {
  /**
   * The factory stores providers rather than values, so the lookup happens on each get call and
   * not when the factory is built.
   */
  private final Provider<UserDataSource> userDataSourceProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public ChangeLandlineNumberActionProcessorHolder_Factory(
      Provider<UserDataSource> userDataSourceProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.userDataSourceProvider = userDataSourceProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public ChangeLandlineNumberActionProcessorHolder get() {
    return provideInstance(userDataSourceProvider, schedulerProvider);
  }

  public static ChangeLandlineNumberActionProcessorHolder provideInstance(
      Provider<UserDataSource> userDataSourceProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    // A new holder is constructed on every call. Whether holders share one data source or
    // scheduler provider depends on how those providers are bound, not on this factory.
    return new ChangeLandlineNumberActionProcessorHolder(userDataSourceProvider.get(), schedulerProvider.get());
  }

  public static ChangeLandlineNumberActionProcessorHolder_Factory create(
      Provider<UserDataSource> userDataSourceProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new ChangeLandlineNumberActionProcessorHolder_Factory(userDataSourceProvider, schedulerProvider);
  }

  public static ChangeLandlineNumberActionProcessorHolder newChangeLandlineNumberActionProcessorHolder(UserDataSource userDataSource, SchedulerProvider schedulerProvider) {
    return new ChangeLandlineNumberActionProcessorHolder(userDataSource, schedulerProvider);
  }
}
