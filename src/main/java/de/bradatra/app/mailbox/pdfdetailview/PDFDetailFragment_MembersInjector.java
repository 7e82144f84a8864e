/*
 * Fills the injectable fields of a PDFDetailFragment. injectMembers first hands the fragment its
 * child-fragment injector through DaggerFragment's own injector. It then assigns a
 * MailboxViewModel taken from the second provider. create simply wraps the two providers.
 */
package de.bradatra.app.mailbox.pdfdetailview;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import de.bradatra.app.mailbox.MailboxViewModel;

import javax.inject.Provider;

public final class PDFDetailFragment_MembersInjector implements MembersInjector<PDFDetailFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<MailboxViewModel> viewModelProvider;

  public PDFDetailFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<MailboxViewModel> viewModelProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<PDFDetailFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<MailboxViewModel> viewModelProvider) {
    return new PDFDetailFragment_MembersInjector(childFragmentInjectorProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(PDFDetailFragment instance) {
    // The base-class field is filled first, so the fragment's child-fragment injection machinery
    // is set before its own view model is assigned.
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(PDFDetailFragment instance, MailboxViewModel viewModel) {
    // This writes the field directly, so viewModel must stay visible within this package.
    instance.viewModel = viewModel;
  }
}
