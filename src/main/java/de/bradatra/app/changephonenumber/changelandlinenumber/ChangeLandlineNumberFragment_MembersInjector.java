/*
 * Fills the injectable fields of a ChangeLandlineNumberFragment after the fragment object exists.
 * injectMembers first sets the child-fragment injector through the DaggerFragment members
 * injector, then stores a ChangeLandlineNumberViewModel from its provider in the fragment's
 * _viewModel field. Both values are read from their providers at injection time, so each
 * injectMembers call takes whatever those providers return at that moment.
 */
package de.bradatra.app.changephonenumber.changelandlinenumber;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class ChangeLandlineNumberFragment_MembersInjector implements MembersInjector<ChangeLandlineNumberFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<ChangeLandlineNumberViewModel> viewModelProvider;

  public ChangeLandlineNumberFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ChangeLandlineNumberViewModel> viewModelProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<ChangeLandlineNumberFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ChangeLandlineNumberViewModel> viewModelProvider) {
    return new ChangeLandlineNumberFragment_MembersInjector(childFragmentInjectorProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(ChangeLandlineNumberFragment instance) {
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    // Until this line runs, the fragment's view model field keeps whatever value it had before
    // injection.
    inject_viewModel(instance, viewModelProvider.get());
  }

  public static void inject_viewModel(ChangeLandlineNumberFragment instance, ChangeLandlineNumberViewModel viewModel) {
    // This is a direct field write from the same package, so _viewModel cannot be made private
    // without changing this line.
    instance._viewModel = viewModel;
  }
}
