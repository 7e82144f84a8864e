/*
 * Fills the injectable fields of an AdditionalInformationFragment: first the child fragment
 * injector used by DaggerFragment, then the DocumentViewModel. Each injectMembers call resolves
 * both providers again, and the static injectViewModel can also set the view model on its own.
 */
package de.bradatra.app.uploadinvoice.additional_info;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import de.bradatra.app.uploadinvoice.DocumentViewModel;

import javax.inject.Provider;

public final class AdditionalInformationFragment_MembersInjector implements MembersInjector<AdditionalInformationFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<DocumentViewModel> viewModelProvider;

  public AdditionalInformationFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<DocumentViewModel> viewModelProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<AdditionalInformationFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<DocumentViewModel> viewModelProvider) {
    return new AdditionalInformationFragment_MembersInjector(childFragmentInjectorProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(AdditionalInformationFragment instance) {
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    // This runs after the child injector is set; the view model comes from a fresh provider
    // lookup, so the provider's scope decides whether fragments share one instance.
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(AdditionalInformationFragment instance,
      DocumentViewModel viewModel) {
    // Direct field assignment, so viewModel must stay accessible from this package; making it
    // private would break this line.
    instance.viewModel = viewModel;
  }
}
