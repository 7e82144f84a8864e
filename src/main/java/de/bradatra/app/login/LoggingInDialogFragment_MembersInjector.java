/*
 * Gives a LoggingInDialogFragment its child-fragment DispatchingAndroidInjector. On each
 * injectMembers call, the injector passes one value from its stored provider to the
 * DaggerAppCompatDialogFragment base injector.
 */
package de.bradatra.app.login;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatDialogFragment_MembersInjector;

import javax.inject.Provider;

public final class LoggingInDialogFragment_MembersInjector implements MembersInjector<LoggingInDialogFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  public LoggingInDialogFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
  }

  public static MembersInjector<LoggingInDialogFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider) {
    return new LoggingInDialogFragment_MembersInjector(childFragmentInjectorProvider);
  }

  @Override
  public void injectMembers(LoggingInDialogFragment instance) {
    // The call targets DaggerAppCompatDialogFragment_MembersInjector, unlike the DaggerFragment
    // one used for the other screens, so the fragment must be a DaggerAppCompatDialogFragment type
    // for this to compile.
    DaggerAppCompatDialogFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
  }
}
