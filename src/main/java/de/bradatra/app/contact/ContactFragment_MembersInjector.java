/*
 * Supplies a ContactFragment with its child-fragment injector: Dagger calls injectMembers, which
 * asks the held provider for a DispatchingAndroidInjector and hands it to the DaggerFragment
 * field-injection helper.
 */
package de.bradatra.app.contact;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class ContactFragment_MembersInjector implements MembersInjector<ContactFragment> {
  /**
   * The provider is queried on each injectMembers call, so each injected fragment receives
   * whatever instance the provider returns at that moment.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  public ContactFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
  }

  public static MembersInjector<ContactFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider) {
    return new ContactFragment_MembersInjector(childFragmentInjectorProvider);
  }

  @Override
  public void injectMembers(ContactFragment instance) {
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
  }
}
