/*
 * Builds ChangeMobileNumberActionProcessorHolder objects from a UserDataSource and a
 * SchedulerProvider. create wraps the two providers in a factory. Each get call resolves both
 * through provideInstance and passes them to the holder's constructor.
 * newChangeMobileNumberActionProcessorHolder builds a holder directly from values the caller
 * already has, without going through any provider.
 */
package de.bradatra.app.changephonenumber.changemobilenumber;

import dagger.internal.Factory;

import de.bradatra.app.data.source.UserDataSource;
import de.bradatra.app.util.schedulers.SchedulerProvider;

import javax.inject.Provider;

public final class ChangeMobileNumberActionProcessorHolder_Factory implements Factory<ChangeMobileNumberActionProcessorHolder> {
  /**
   * The field is named as a repository but typed as UserDataSource, so whatever UserDataSource the
   * graph binds is what the holder receives.
   */
  private final Provider<UserDataSource> userRepositoryProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public ChangeMobileNumberActionProcessorHolder_Factory(
      Provider<UserDataSource> userRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public ChangeMobileNumberActionProcessorHolder get() {
    return provideInstance(userRepositoryProvider, schedulerProvider);
  }

  public static ChangeMobileNumberActionProcessorHolder provideInstance(
      Provider<UserDataSource> userRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    // Every call constructs a new holder, with the data source first and the scheduler provider
    // second, matching the constructor's parameter order.
    return new ChangeMobileNumberActionProcessorHolder(userRepositoryProvider.get(), schedulerProvider.get());
  }

  public static ChangeMobileNumberActionProcessorHolder_Factory create(
      Provider<UserDataSource> userRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new ChangeMobileNumberActionProcessorHolder_Factory(userRepositoryProvider, schedulerProvider);
  }

  public static ChangeMobileNumberActionProcessorHolder newChangeMobileNumberActionProcessorHolder(UserDataSource userRepository, SchedulerProvider schedulerProvider) {
    return new ChangeMobileNumberActionProcessorHolder(userRepository, schedulerProvider);
  }
}
