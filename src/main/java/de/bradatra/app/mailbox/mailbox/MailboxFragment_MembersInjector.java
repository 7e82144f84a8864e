/*
 * Injects MailboxFragment's dependencies: first the child fragment injector inherited from
 * DaggerFragment, then the viewModel field, each pulled from its provider on every injectMembers
 * call. The static injectViewModel lets callers set the field from an existing view model without
 * going through a provider.
 */
package de.bradatra.app.mailbox.mailbox;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import de.bradatra.app.mailbox.MailboxViewModel;

import javax.inject.Provider;

public final class MailboxFragment_MembersInjector implements MembersInjector<MailboxFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<MailboxViewModel> viewModelProvider;

  public MailboxFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<MailboxViewModel> viewModelProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<MailboxFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<MailboxViewModel> viewModelProvider) {
    return new MailboxFragment_MembersInjector(childFragmentInjectorProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(MailboxFragment instance) {
    // The inherited injector is set before the view model; both are plain assignments, so neither
    // needs the other to be present.
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(MailboxFragment instance, MailboxViewModel viewModel) {
    // Writes the field directly, so viewModel must be reachable from this package; a null argument
    // is stored as is.
    instance.viewModel = viewModel;
  }
}
