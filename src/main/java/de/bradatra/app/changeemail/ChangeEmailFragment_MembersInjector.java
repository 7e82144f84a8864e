/*
 * Fills the injectable fields of a ChangeEmailFragment. injectMembers first sets the child
 * fragment injector through Dagger's DaggerFragment support injector, then assigns a
 * ChangeEmailViewModel to the fragment's viewModel field. Both providers are resolved anew on each
 * injectMembers call, so injecting twice with an unscoped viewmodel provider replaces the field
 * with a different instance.
 */
package de.bradatra.app.changeemail;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class ChangeEmailFragment_MembersInjector implements MembersInjector<ChangeEmailFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<ChangeEmailViewModel> viewModelProvider;

  public ChangeEmailFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ChangeEmailViewModel> viewModelProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<ChangeEmailFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ChangeEmailViewModel> viewModelProvider) {
    return new ChangeEmailFragment_MembersInjector(childFragmentInjectorProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(ChangeEmailFragment instance) {
    // The child injector is set first, then the viewmodel. Each value comes from its own provider,
    // resolved at this moment.
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(ChangeEmailFragment instance, ChangeEmailViewModel viewModel) {
    // This writes the field directly, so viewModel in ChangeEmailFragment must stay non-private
    // for this package-level access to compile.
    instance.viewModel = viewModel;
  }
}
