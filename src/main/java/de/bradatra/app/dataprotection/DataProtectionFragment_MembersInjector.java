/*
 * Fills the injectable fields of a DataProtectionFragment for Dagger. The injector keeps a
 * provider for the child-fragment DispatchingAndroidInjector. On each injectMembers call it asks
 * that provider for an instance and passes it to the DaggerFragment base injector. The static
 * create method is the entry point that wires the provider in.
 */
package de.bradatra.app.dataprotection;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class DataProtectionFragment_MembersInjector implements MembersInjector<DataProtectionFragment> {
  /**
   * The provider is asked once per injectMembers call, so whether fragments share one injector
   * depends on the provider's scope, not on this class.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  public DataProtectionFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
  }

  public static MembersInjector<DataProtectionFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider) {
    return new DataProtectionFragment_MembersInjector(childFragmentInjectorProvider);
  }

  @Override
  public void injectMembers(DataProtectionFragment instance) {
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
  }
}
