/*
 * Builds LoginActionProcessorHolder objects for Dagger from a SchedulerProvider and a
 * ConnectionTestDataSource. get delegates to the static provideInstance, which pulls one value
 * from each provider and calls the constructor, so every get produces a new holder.
 * newLoginActionProcessorHolder performs the same construction for callers that already hold both
 * dependencies.
 */
package de.bradatra.app.login;

import dagger.internal.Factory;

import de.bradatra.app.data.source.ConnectionTestDataSource;
import de.bradatra.app.util.schedulers.SchedulerProvider;

import javax.inject.Provider;

public final class LoginActionProcessorHolder_Factory implements Factory<LoginActionProcessorHolder> {
  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<ConnectionTestDataSource> connectionTestDataSourceProvider;

  public LoginActionProcessorHolder_Factory(Provider<SchedulerProvider> schedulerProvider,
      Provider<ConnectionTestDataSource> connectionTestDataSourceProvider) {
    this.schedulerProvider = schedulerProvider;
    this.connectionTestDataSourceProvider = connectionTestDataSourceProvider;
  }

  @Override
  public LoginActionProcessorHolder get() {
    // Nothing is cached here, so two get calls return two distinct holders.
    return provideInstance(schedulerProvider, connectionTestDataSourceProvider);
  }

  public static LoginActionProcessorHolder provideInstance(
      Provider<SchedulerProvider> schedulerProvider,
      Provider<ConnectionTestDataSource> connectionTestDataSourceProvider) {
    // Dependencies are resolved in constructor order, scheduler first, so any work the providers
    // do happens in that order.
    return new LoginActionProcessorHolder(schedulerProvider.get(), connectionTestDataSourceProvider.get());
  }

  public static LoginActionProcessorHolder_Factory create(
      Provider<SchedulerProvider> schedulerProvider,
      Provider<ConnectionTestDataSource> connectionTestDataSourceProvider) {
    return new LoginActionProcessorHolder_Factory(schedulerProvider, connectionTestDataSourceProvider);
  }

  /**
   * This skips the providers entirely: the given objects go straight into the constructor.
   */
  public static LoginActionProcessorHolder newLoginActionProcessorHolder(
      SchedulerProvider schedulerProvider, ConnectionTestDataSource connectionTestDataSource) {
    return new LoginActionProcessorHolder(schedulerProvider, connectionTestDataSource);
  }
}
