/*
 * Dagger factory for MainViewModel: get() asks the provider for an action processor holder and
 * constructs a new view model each time, while newMainViewModel builds one from a holder the
 * caller already has.
 */
package de.bradatra.app.main;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainViewModel_Factory implements Factory<MainViewModel> {
  private final Provider<MainActionProcessorHolder> actionProcessorHolderProvider;

  public MainViewModel_Factory(
      Provider<MainActionProcessorHolder> actionProcessorHolderProvider) {
    this.actionProcessorHolderProvider = actionProcessorHolderProvider;
  }

  @Override
  public MainViewModel get() {
    return provideInstance(actionProcessorHolderProvider);
  }

  public static MainViewModel provideInstance(
      Provider<MainActionProcessorHolder> actionProcessorHolderProvider) {
    // The holder is resolved per call, so each new view model gets whatever instance the holder's
    // binding yields.
    return new MainViewModel(actionProcessorHolderProvider.get());
  }

  public static MainViewModel_Factory create(
      Provider<MainActionProcessorHolder> actionProcessorHolderProvider) {
    return new MainViewModel_Factory(actionProcessorHolderProvider);
  }

  public static MainViewModel newMainViewModel(MainActionProcessorHolder actionProcessorHolder) {
    return new MainViewModel(actionProcessorHolder);
  }
}
