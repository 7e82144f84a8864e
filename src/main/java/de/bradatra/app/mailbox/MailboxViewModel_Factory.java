/*
 * Supplies MailboxViewModel instances for Dagger by pulling a MailboxActionProcessorHolder from
 * its provider and passing it to the view model's constructor on every get call, with nothing
 * cached in the factory.
 */
package de.bradatra.app.mailbox;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MailboxViewModel_Factory implements Factory<MailboxViewModel> {
  private final Provider<MailboxActionProcessorHolder> actionProcessorHolderProvider;

  public MailboxViewModel_Factory(
      Provider<MailboxActionProcessorHolder> actionProcessorHolderProvider) {
    this.actionProcessorHolderProvider = actionProcessorHolderProvider;
  }

  @Override
  public MailboxViewModel get() {
    return provideInstance(actionProcessorHolderProvider);
  }

  public static MailboxViewModel provideInstance(
      Provider<MailboxActionProcessorHolder> actionProcessorHolderProvider) {
    // Whether view models share one holder depends only on the provider given to create or the
    // constructor.
    return new MailboxViewModel(actionProcessorHolderProvider.get());
  }

  public static MailboxViewModel_Factory create(
      Provider<MailboxActionProcessorHolder> actionProcessorHolderProvider) {
    return new MailboxViewModel_Factory(actionProcessorHolderProvider);
  }

  public static MailboxViewModel newMailboxViewModel(
      MailboxActionProcessorHolder actionProcessorHolder) {
    return new MailboxViewModel(actionProcessorHolder);
  }
}
