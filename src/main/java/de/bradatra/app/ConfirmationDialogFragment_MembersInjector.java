/*
 * Fills the child-fragment injector field of ConfirmationDialogFragment, the only member injected
 * here. injectMembers fetches a DispatchingAndroidInjector<Fragment> from the provider and hands
 * it to the dialog base class's injector helper, so fragments nested in the dialog can later be
 * injected.
 */
package de.bradatra.app;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatDialogFragment_MembersInjector;

import javax.inject.Provider;

public final class ConfirmationDialogFragment_MembersInjector implements MembersInjector<ConfirmationDialogFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  public ConfirmationDialogFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
  }

  public static MembersInjector<ConfirmationDialogFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider) {
    return new ConfirmationDialogFragment_MembersInjector(childFragmentInjectorProvider);
  }

  @Override
  public void injectMembers(ConfirmationDialogFragment instance) {
    // The provider is asked on every call, so injecting the same fragment twice may assign a
    // different instance unless the provider is scoped.
    DaggerAppCompatDialogFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
  }
}
