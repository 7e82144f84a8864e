/*
 * Fills FirstLevelFragment's child-fragment injector field, the only member injected here.
 * injectMembers pulls a DispatchingAndroidInjector<Fragment> from the stored provider and passes
 * it to the DaggerFragment helper, which lets fragments hosted inside this one be injected.
 */
package de.bradatra.app;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class FirstLevelFragment_MembersInjector implements MembersInjector<FirstLevelFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  public FirstLevelFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
  }

  public static MembersInjector<FirstLevelFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider) {
    return new FirstLevelFragment_MembersInjector(childFragmentInjectorProvider);
  }

  @Override
  public void injectMembers(FirstLevelFragment instance) {
    // A new provider call on each injection; repeated injection can replace the field with another
    // instance.
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
  }
}
