/*
 * Fills the dependency fields of the access-data fragment. A Dagger component builds this injector
 * through create with two providers, then calls injectMembers for each fragment instance. First
 * the child-fragment injector is handed to the DaggerFragment base-class setter, then a
 * RegistrationViewModel is taken from its provider and written into the fragment's viewModel
 * field. The static injectViewModel sets that one field without going through the providers.
 */
package de.bradatra.app.registration.accessdata;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import de.bradatra.app.registration.RegistrationViewModel;

import javax.inject.Provider;

public final class RegistrationAccessDataFragment_MembersInjector implements MembersInjector<RegistrationAccessDataFragment> {
  /**
   * Supplies the injector the fragment uses to inject its own child fragments.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<RegistrationViewModel> viewModelProvider;

  public RegistrationAccessDataFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<RegistrationViewModel> viewModelProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<RegistrationAccessDataFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<RegistrationViewModel> viewModelProvider) {
    return new RegistrationAccessDataFragment_MembersInjector(childFragmentInjectorProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(RegistrationAccessDataFragment instance) {
    // The base-class field is set before the subclass field. Each get() asks the provider again,
    // so the provider's scope decides whether several fragments share one view model instance.
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(RegistrationAccessDataFragment instance,
      RegistrationViewModel viewModel) {
    // Because this is a direct field write from the same package, the fragment's viewModel field
    // cannot be private.
    instance.viewModel = viewModel;
  }
}
