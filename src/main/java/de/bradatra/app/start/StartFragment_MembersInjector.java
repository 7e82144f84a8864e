/*
 * Supplies a StartFragment with its child-fragment injector. The injector provider is kept from
 * construction, and each injectMembers call fetches a fresh value from it at that moment, so the
 * lookup happens at injection time rather than when this object is built. The value is then handed
 * to DaggerFragment_MembersInjector to store.
 */
package de.bradatra.app.start;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class StartFragment_MembersInjector implements MembersInjector<StartFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  public StartFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
  }

  public static MembersInjector<StartFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider) {
    return new StartFragment_MembersInjector(childFragmentInjectorProvider);
  }

  @Override
  public void injectMembers(StartFragment instance) {
    // Only the child-fragment injector is set here, so StartFragment receives no other injected
    // fields.
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
  }
}
