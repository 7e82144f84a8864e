/*
 * Fills the viewModel field of a DocumentFragment from a Provider of DocumentViewModel.
 * injectMembers fetches one value per call and writes it through injectViewModel, which other code
 * can also call with an already built view model.
 */
package de.bradatra.app.uploadinvoice;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DocumentFragment_MembersInjector implements MembersInjector<DocumentFragment> {
  private final Provider<DocumentViewModel> viewModelProvider;

  public DocumentFragment_MembersInjector(Provider<DocumentViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<DocumentFragment> create(
      Provider<DocumentViewModel> viewModelProvider) {
    return new DocumentFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(DocumentFragment instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(DocumentFragment instance, DocumentViewModel viewModel) {
    // This is a direct field write, so viewModel must stay non-private and accessible from this
    // package.
    instance.viewModel = viewModel;
  }
}
