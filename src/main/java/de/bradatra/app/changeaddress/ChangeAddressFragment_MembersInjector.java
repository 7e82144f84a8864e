/*
 * Fills the injectable fields of a ChangeAddressFragment. injectMembers resolves the child
 * fragment injector provider and the view model provider on each call. It first hands the injector
 * to the DaggerFragment base-class injector, then assigns the view model. injectViewModel is
 * static, so the view model can also be set on its own.
 */
package de.bradatra.app.changeaddress;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class ChangeAddressFragment_MembersInjector implements MembersInjector<ChangeAddressFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<ChangeAddressViewModel> viewModelProvider;

  public ChangeAddressFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ChangeAddressViewModel> viewModelProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<ChangeAddressFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ChangeAddressViewModel> viewModelProvider) {
    return new ChangeAddressFragment_MembersInjector(childFragmentInjectorProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(ChangeAddressFragment instance) {
    // The base-class field is set first, before the fragment's own view model field.
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(ChangeAddressFragment instance,
      ChangeAddressViewModel viewModel) {
    // The field is written directly, so viewModel in ChangeAddressFragment must not be private,
    // and this class must share its package.
    instance.viewModel = viewModel;
  }
}
