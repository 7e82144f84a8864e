/*
 * Fills LoadingDialogFragment's child-fragment injector field, the only member injected here.
 * injectMembers pulls a DispatchingAndroidInjector<Fragment> from the stored provider and sets it
 * through the dialog base class's injector helper, so nested fragments of the dialog can be
 * injected.
 */
package de.bradatra.app;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatDialogFragment_MembersInjector;

import javax.inject.Provider;

public final class LoadingDialogFragment_MembersInjector implements MembersInjector<LoadingDialogFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  public LoadingDialogFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
  }

  public static MembersInjector<LoadingDialogFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider) {
    return new LoadingDialogFragment_MembersInjector(childFragmentInjectorProvider);
  }

  @Override
  public void injectMembers(LoadingDialogFragment instance) {
    // Provider is consulted on each call; without scoping, two injections may set different
    // instances.
    DaggerAppCompatDialogFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
  }
}
