/*
 * Creates ChangeAddressViewModel instances from a provider of ChangeAddressActionProcessorHolder.
 * get calls provideInstance, which resolves the holder and constructs a new view model on each
 * call. create only wraps the provider. newChangeAddressViewModel takes a holder that is already
 * built.
 */
package de.bradatra.app.changeaddress;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangeAddressViewModel_Factory implements Factory<ChangeAddressViewModel> {
  private final Provider<ChangeAddressActionProcessorHolder> changeAddressActionProcessorHolderProvider;

  public ChangeAddressViewModel_Factory(
      Provider<ChangeAddressActionProcessorHolder> changeAddressActionProcessorHolderProvider) {
    this.changeAddressActionProcessorHolderProvider = changeAddressActionProcessorHolderProvider;
  }

  @Override
  public ChangeAddressViewModel get() {
    return provideInstance(changeAddressActionProcessorHolderProvider);
  }

  public static ChangeAddressViewModel provideInstance(
      Provider<ChangeAddressActionProcessorHolder> changeAddressActionProcessorHolderProvider) {
    // Each view model gets whatever holder the provider returns on this call. Whether view models
    // share a holder depends on how that provider is bound.
    return new ChangeAddressViewModel(changeAddressActionProcessorHolderProvider.get());
  }

  public static ChangeAddressViewModel_Factory create(
      Provider<ChangeAddressActionProcessorHolder> changeAddressActionProcessorHolderProvider) {
    return new ChangeAddressViewModel_Factory(changeAddressActionProcessorHolderProvider);
  }

  public static ChangeAddressViewModel newChangeAddressViewModel(
      ChangeAddressActionProcessorHolder changeAddressActionProcessorHolder) {
    return new ChangeAddressViewModel(changeAddressActionProcessorHolder);
  }
}
