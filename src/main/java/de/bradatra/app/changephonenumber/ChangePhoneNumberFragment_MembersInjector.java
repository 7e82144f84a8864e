/*
 * Injects a ChangePhoneNumberFragment by setting only its child fragment injector through Dagger's
 * DaggerFragment support injector. No viewmodel field is assigned here, unlike the change-email
 * fragment. The provider is resolved again on each injectMembers call.
 */
package de.bradatra.app.changephonenumber;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class ChangePhoneNumberFragment_MembersInjector implements MembersInjector<ChangePhoneNumberFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  public ChangePhoneNumberFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
  }

  public static MembersInjector<ChangePhoneNumberFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider) {
    return new ChangePhoneNumberFragment_MembersInjector(childFragmentInjectorProvider);
  }

  @Override
  public void injectMembers(ChangePhoneNumberFragment instance) {
    // The resolved injector is what the fragment later uses to inject its own child fragments.
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
  }
}
