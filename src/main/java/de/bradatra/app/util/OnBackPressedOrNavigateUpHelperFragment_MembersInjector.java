/*
 * Injects the child fragment injector into an OnBackPressedOrNavigateUpHelperFragment by passing
 * the provider's value to the shared DaggerFragment helper. create only stores the provider, which
 * is read again each time injectMembers runs.
 */
package de.bradatra.app.util;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class OnBackPressedOrNavigateUpHelperFragment_MembersInjector implements MembersInjector<OnBackPressedOrNavigateUpHelperFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  public OnBackPressedOrNavigateUpHelperFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
  }

  public static MembersInjector<OnBackPressedOrNavigateUpHelperFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider) {
    return new OnBackPressedOrNavigateUpHelperFragment_MembersInjector(childFragmentInjectorProvider);
  }

  @Override
  public void injectMembers(OnBackPressedOrNavigateUpHelperFragment instance) {
    // Reads the provider on every call, so reinjecting the same fragment replaces its child
    // injector with whatever the provider returns at that moment.
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
  }
}
