/*
 * Injects an AdditionalInformationBankingFragment by first setting the child fragment injector
 * that DaggerFragment expects and then the DocumentViewModel. Each injectMembers call resolves
 * both providers again, and injectViewModel is exposed statically so the view model can be set
 * without a full injection.
 */
package de.bradatra.app.uploadinvoice.additional_info.banking;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import de.bradatra.app.uploadinvoice.DocumentViewModel;

import javax.inject.Provider;

public final class AdditionalInformationBankingFragment_MembersInjector implements MembersInjector<AdditionalInformationBankingFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<DocumentViewModel> viewModelProvider;

  public AdditionalInformationBankingFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<DocumentViewModel> viewModelProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<AdditionalInformationBankingFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<DocumentViewModel> viewModelProvider) {
    return new AdditionalInformationBankingFragment_MembersInjector(childFragmentInjectorProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(AdditionalInformationBankingFragment instance) {
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    // The view model is taken from its provider at this point, so whether the banking fragment
    // shares an instance with other fragments depends on that provider's scope.
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(AdditionalInformationBankingFragment instance,
      DocumentViewModel viewModel) {
    // Direct field write, so viewModel must stay visible to this package for injection to compile.
    instance.viewModel = viewModel;
  }
}
