/*
 * Sets the dependencies of a RegistrationPersonalDataFragment from two Providers. injectMembers
 * calls get() on each provider at every injection, in a fixed order: first the child fragment
 * injector, handled through DaggerFragment_MembersInjector, then the RegistrationViewModel. The
 * static injectViewModel can also be called on its own to set the view model by hand.
 */
package de.bradatra.app.registration.personaldata;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import de.bradatra.app.registration.RegistrationViewModel;

import javax.inject.Provider;

public final class RegistrationPersonalDataFragment_MembersInjector implements MembersInjector<RegistrationPersonalDataFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<RegistrationViewModel> viewModelProvider;

  public RegistrationPersonalDataFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<RegistrationViewModel> viewModelProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<RegistrationPersonalDataFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<RegistrationViewModel> viewModelProvider) {
    return new RegistrationPersonalDataFragment_MembersInjector(childFragmentInjectorProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(RegistrationPersonalDataFragment instance) {
    // Runs before the view model is set, so if viewModelProvider.get() throws, the child injector
    // is already in place but viewModel stays unset.
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(RegistrationPersonalDataFragment instance,
      RegistrationViewModel viewModel) {
    // Plain field assignment with no check, so null is stored as given and the viewModel field
    // must stay reachable from this package.
    instance.viewModel = viewModel;
  }
}
