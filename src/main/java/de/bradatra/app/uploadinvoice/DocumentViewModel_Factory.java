/*
 * Constructs DocumentViewModel objects from a DocumentActionProcessorHolder. They are built either
 * lazily through a Provider, via get and provideInstance, or directly via newDocumentViewModel.
 * create wraps a holder provider into a factory.
 */
package de.bradatra.app.uploadinvoice;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DocumentViewModel_Factory implements Factory<DocumentViewModel> {
  private final Provider<DocumentActionProcessorHolder> actionProcessorHolderProvider;

  public DocumentViewModel_Factory(
      Provider<DocumentActionProcessorHolder> actionProcessorHolderProvider) {
    this.actionProcessorHolderProvider = actionProcessorHolderProvider;
  }

  @Override
  public DocumentViewModel get() {
    return provideInstance(actionProcessorHolderProvider);
  }

  public static DocumentViewModel provideInstance(
      Provider<DocumentActionProcessorHolder> actionProcessorHolderProvider) {
    // The holder provider is queried on each call. When it is backed by
    // DocumentActionProcessorHolder_Factory, every view model therefore gets its own newly built
    // holder.
    return new DocumentViewModel(actionProcessorHolderProvider.get());
  }

  public static DocumentViewModel_Factory create(
      Provider<DocumentActionProcessorHolder> actionProcessorHolderProvider) {
    return new DocumentViewModel_Factory(actionProcessorHolderProvider);
  }

  public static DocumentViewModel newDocumentViewModel(
      DocumentActionProcessorHolder actionProcessorHolder) {
    return new DocumentViewModel(actionProcessorHolder);
  }
}
