/*
 * Fills the dependency fields of the account-data fragment. A Dagger component creates this
 * injector with two providers through create and later calls injectMembers for each fragment
 * instance. That method first passes the child-fragment injector to the DaggerFragment base-class
 * setter, then takes a RegistrationViewModel from its provider and stores it in the fragment. The
 * static injectViewModel sets only the view model field, without the providers.
 */
package de.bradatra.app.registration.accountdata;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import de.bradatra.app.registration.RegistrationViewModel;

import javax.inject.Provider;

public final class RegistrationAccountDataFragment_MembersInjector implements MembersInjector<RegistrationAccountDataFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  /**
   * Source of the view model. Whether fragments share one instance depends on this provider's
   * scope, not on this class.
   */
  private final Provider<RegistrationViewModel> viewModelProvider;

  public RegistrationAccountDataFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<RegistrationViewModel> viewModelProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<RegistrationAccountDataFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<RegistrationViewModel> viewModelProvider) {
    return new RegistrationAccountDataFragment_MembersInjector(childFragmentInjectorProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(RegistrationAccountDataFragment instance) {
    // The base-class setter runs first, then the fragment's own field. Each get() call asks the
    // provider again.
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(RegistrationAccountDataFragment instance,
      RegistrationViewModel viewModel) {
    // The field is assigned directly, so it must be visible within this package.
    instance.viewModel = viewModel;
  }
}
