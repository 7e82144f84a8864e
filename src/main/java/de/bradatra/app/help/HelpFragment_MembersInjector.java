/*
 * Supplies a HelpFragment's only injectable dependency, the child-fragment
 * DispatchingAndroidInjector. The injector holds a provider from create and, on each injectMembers
 * call, passes a freshly requested value to the DaggerFragment base injector.
 */
package de.bradatra.app.help;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class HelpFragment_MembersInjector implements MembersInjector<HelpFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  public HelpFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
  }

  public static MembersInjector<HelpFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider) {
    return new HelpFragment_MembersInjector(childFragmentInjectorProvider);
  }

  @Override
  public void injectMembers(HelpFragment instance) {
    // This is the sole step, so HelpFragment gets no fields of its own from this injector.
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
  }
}
