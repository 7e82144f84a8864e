/*
 * Fills the injectable fields of an AdditionalInformationPhoneNumberFragment. injectMembers first
 * sets the fragment's child DispatchingAndroidInjector through the DaggerFragment helper, then
 * assigns its viewModel from the DocumentViewModel provider. Each provider is read on every
 * injectMembers call. Whether fragments share a view model therefore rests on how the bound
 * provider is scoped.
 */
package de.bradatra.app.uploadinvoice.additional_info.phone_number;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import de.bradatra.app.uploadinvoice.DocumentViewModel;

import javax.inject.Provider;

public final class AdditionalInformationPhoneNumberFragment_MembersInjector implements MembersInjector<AdditionalInformationPhoneNumberFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<DocumentViewModel> viewModelProvider;

  public AdditionalInformationPhoneNumberFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<DocumentViewModel> viewModelProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<AdditionalInformationPhoneNumberFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<DocumentViewModel> viewModelProvider) {
    return new AdditionalInformationPhoneNumberFragment_MembersInjector(childFragmentInjectorProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(AdditionalInformationPhoneNumberFragment instance) {
    // The base DaggerFragment field is injected before the fragment's own viewModel.
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(AdditionalInformationPhoneNumberFragment instance,
      DocumentViewModel viewModel) {
    // This is a plain field assignment, so viewModel on the fragment must be at least
    // package-visible.
    instance.viewModel = viewModel;
  }
}
