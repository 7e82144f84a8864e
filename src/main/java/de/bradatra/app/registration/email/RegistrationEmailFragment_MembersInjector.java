/*
 * Fills the dependency fields of the email fragment. A Dagger component creates this injector
 * through create with two providers and then calls injectMembers for each fragment. That call
 * gives the child-fragment injector to the DaggerFragment base-class setter first, then takes a
 * RegistrationViewModel from its provider and writes it into the fragment's viewModel field. The
 * static injectViewModel assigns that field directly, for callers that already have a view model.
 */
package de.bradatra.app.registration.email;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import de.bradatra.app.registration.RegistrationViewModel;

import javax.inject.Provider;

public final class RegistrationEmailFragment_MembersInjector implements MembersInjector<RegistrationEmailFragment> {
  /**
   * Provides the injector the fragment passes on when its child fragments are injected.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<RegistrationViewModel> viewModelProvider;

  public RegistrationEmailFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<RegistrationViewModel> viewModelProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<RegistrationEmailFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<RegistrationViewModel> viewModelProvider) {
    return new RegistrationEmailFragment_MembersInjector(childFragmentInjectorProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(RegistrationEmailFragment instance) {
    // The base-class field is set before the subclass field. Each get() consults the provider
    // again, so sharing depends on the provider's scope.
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(RegistrationEmailFragment instance,
      RegistrationViewModel viewModel) {
    // A package-level field write, so the fragment's viewModel field cannot be private.
    instance.viewModel = viewModel;
  }
}
