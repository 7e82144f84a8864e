/*
 * Supplies ChangeAddressActionProcessorHolder instances built from a UserDataSource and a
 * SchedulerProvider. get delegates to provideInstance, which resolves both providers on each call
 * and passes the results to a new holder. create only stores the two providers.
 * newChangeAddressActionProcessorHolder takes both dependencies already resolved.
 */
package de.bradatra.app.changeaddress;

import dagger.internal.Factory;

import de.bradatra.app.data.source.UserDataSource;
import de.bradatra.app.util.schedulers.SchedulerProvider;

import javax.inject.Provider;

public final class ChangeAddressActionProcessorHolder_Factory implements Factory<ChangeAddressActionProcessorHolder> {
  private final Provider<UserDataSource> userDataSourceProvider;

  /**
   * Despite its name, this field is a Provider of SchedulerProvider; calling get on it yields the
   * SchedulerProvider that is handed to the holder.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  public ChangeAddressActionProcessorHolder_Factory(
      Provider<UserDataSource> userDataSourceProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.userDataSourceProvider = userDataSourceProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public ChangeAddressActionProcessorHolder get() {
    return provideInstance(userDataSourceProvider, schedulerProvider);
  }

  public static ChangeAddressActionProcessorHolder provideInstance(
      Provider<UserDataSource> userDataSourceProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    // The data source is resolved before the scheduler provider, and the arguments must stay in
    // the holder constructor's order: data source first, scheduler provider second.
    return new ChangeAddressActionProcessorHolder(userDataSourceProvider.get(), schedulerProvider.get());
  }

  public static ChangeAddressActionProcessorHolder_Factory create(
      Provider<UserDataSource> userDataSourceProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new ChangeAddressActionProcessorHolder_Factory(userDataSourceProvider, schedulerProvider);
  }

  public static ChangeAddressActionProcessorHolder newChangeAddressActionProcessorHolder(
      UserDataSource userDataSource, SchedulerProvider schedulerProvider) {
    return new ChangeAddressActionProcessorHolder(userDataSource, schedulerProvider);
  }
}
