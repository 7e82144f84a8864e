/*
 * Injects MailboxWelcomeFragment's members through Dagger. Only the child fragment injector
 * inherited from DaggerFragment is set, taken from its provider on each injectMembers call, and no
 * other field of the fragment is touched here.
 */
package de.bradatra.app.mailbox;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class MailboxWelcomeFragment_MembersInjector implements MembersInjector<MailboxWelcomeFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  public MailboxWelcomeFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
  }

  public static MembersInjector<MailboxWelcomeFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider) {
    return new MailboxWelcomeFragment_MembersInjector(childFragmentInjectorProvider);
  }

  @Override
  public void injectMembers(MailboxWelcomeFragment instance) {
    // Reuses DaggerFragment's own field injector instead of assigning the inherited field
    // directly.
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
  }
}
