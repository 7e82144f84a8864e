/*
 * Supplies a PublishSubject of DracoonCredentialsHolder from
 * AppModule.provideDracoonCredentialHolderSubject, along the chain get, provideInstance, proxy.
 * Being a PublishSubject, it passes each holder only to observers already subscribed when it is
 * emitted and replays nothing.
 */
package de.bradatra.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.bradatra.app.mailbox.dracoon.DracoonCredentialsHolder;

import io.reactivex.subjects.PublishSubject;

public final class AppModule_ProvideDracoonCredentialHolderSubjectFactory implements Factory<PublishSubject<DracoonCredentialsHolder>> {
  /**
   * The factory has no dependencies, so this single instance is returned by every create call.
   */
  private static final AppModule_ProvideDracoonCredentialHolderSubjectFactory INSTANCE = new AppModule_ProvideDracoonCredentialHolderSubjectFactory();

  @Override
  public PublishSubject<DracoonCredentialsHolder> get() {
    return provideInstance();
  }

  public static PublishSubject<DracoonCredentialsHolder> provideInstance() {
    return proxyProvideDracoonCredentialHolderSubject();
  }

  public static AppModule_ProvideDracoonCredentialHolderSubjectFactory create() {
    return INSTANCE;
  }

  public static PublishSubject<DracoonCredentialsHolder> proxyProvideDracoonCredentialHolderSubject(
      ) {
    // A null return from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(AppModule.provideDracoonCredentialHolderSubject(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
