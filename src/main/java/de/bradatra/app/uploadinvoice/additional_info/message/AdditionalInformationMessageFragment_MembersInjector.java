/*
 * Fills the injectable fields of an AdditionalInformationMessageFragment. injectMembers first
 * hands the fragment a DispatchingAndroidInjector through the DaggerFragment helper, then sets its
 * viewModel from the DocumentViewModel provider. Both providers are read on each injectMembers
 * call. Whether two fragments share one view model therefore depends on how the bound provider
 * scopes it.
 */
package de.bradatra.app.uploadinvoice.additional_info.message;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import de.bradatra.app.uploadinvoice.DocumentViewModel;

import javax.inject.Provider;

public final class AdditionalInformationMessageFragment_MembersInjector implements MembersInjector<AdditionalInformationMessageFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<DocumentViewModel> viewModelProvider;

  public AdditionalInformationMessageFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<DocumentViewModel> viewModelProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<AdditionalInformationMessageFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<DocumentViewModel> viewModelProvider) {
    return new AdditionalInformationMessageFragment_MembersInjector(childFragmentInjectorProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(AdditionalInformationMessageFragment instance) {
    // The child-fragment injector is set first, matching the base DaggerFragment injection, before
    // the fragment's own field.
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(AdditionalInformationMessageFragment instance,
      DocumentViewModel viewModel) {
    // This is a direct field write, so viewModel must be at least package-visible on the fragment.
    instance.viewModel = viewModel;
  }
}
