/*
 * Hands Dagger a PublishSubject of DracoonCredentialsHolder values by calling the module's
 * provideDracoonCredentialHolderSubject, which takes no dependencies. Both get and provideInstance
 * lead to the proxy method, which throws rather than return null.
 */
package de.bradatra.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.bradatra.app.mailbox.dracoon.DracoonCredentialsHolder;

import io.reactivex.subjects.PublishSubject;

public final class AppModule_Companion_ProvideDracoonCredentialHolderSubjectFactory implements Factory<PublishSubject<DracoonCredentialsHolder>> {
  private final AppModule.Companion module;

  public AppModule_Companion_ProvideDracoonCredentialHolderSubjectFactory(
      AppModule.Companion module) {
    this.module = module;
  }

  @Override
  public PublishSubject<DracoonCredentialsHolder> get() {
    return provideInstance(module);
  }

  /**
   * The factory caches nothing, so each call returns whatever the module method returns at that
   * moment.
   */
  public static PublishSubject<DracoonCredentialsHolder> provideInstance(
      AppModule.Companion module) {
    return proxyProvideDracoonCredentialHolderSubject(module);
  }

  public static AppModule_Companion_ProvideDracoonCredentialHolderSubjectFactory create(
      AppModule.Companion module) {
    return new AppModule_Companion_ProvideDracoonCredentialHolderSubjectFactory(module);
  }

  public static PublishSubject<DracoonCredentialsHolder> proxyProvideDracoonCredentialHolderSubject(
      AppModule.Companion instance) {
    // A null from the module surfaces here as a NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        instance.provideDracoonCredentialHolderSubject(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
