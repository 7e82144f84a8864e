/*
 * Fills SecondLevelFragment's child-fragment injector field, the only member injected here.
 * injectMembers takes a DispatchingAndroidInjector<Fragment> from the stored provider and passes
 * it to the DaggerFragment helper, so fragments placed inside this one can be injected in turn.
 */
package de.bradatra.app;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class SecondLevelFragment_MembersInjector implements MembersInjector<SecondLevelFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  public SecondLevelFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
  }

  public static MembersInjector<SecondLevelFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider) {
    return new SecondLevelFragment_MembersInjector(childFragmentInjectorProvider);
  }

  @Override
  public void injectMembers(SecondLevelFragment instance) {
    // Each injection asks the provider again, so unscoped providers may hand over a new instance
    // every time.
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
  }
}
