/*
 * Builds a SmartCaptureManager from a Context and a BehaviorSubject<Integer>. The factory keeps
 * both providers, and on each get it pulls a value from each one and calls the constructor, so any
 * sharing of the context or subject comes from those providers. create wraps the providers in a
 * new factory, while newSmartCaptureManager skips providers and takes the values directly.
 */
package de.bradatra.app.smartcapture;

import android.content.Context;

import dagger.internal.Factory;

import io.reactivex.subjects.BehaviorSubject;

import javax.inject.Provider;

public final class SmartCaptureManager_Factory implements Factory<SmartCaptureManager> {
  private final Provider<Context> appContextProvider;

  private final Provider<BehaviorSubject<Integer>> isActivatedSubjectProvider;

  public SmartCaptureManager_Factory(Provider<Context> appContextProvider,
      Provider<BehaviorSubject<Integer>> isActivatedSubjectProvider) {
    this.appContextProvider = appContextProvider;
    this.isActivatedSubjectProvider = isActivatedSubjectProvider;
  }

  @Override
  public SmartCaptureManager get() {
    return provideInstance(appContextProvider, isActivatedSubjectProvider);
  }

  public static SmartCaptureManager provideInstance(Provider<Context> appContextProvider,
      Provider<BehaviorSubject<Integer>> isActivatedSubjectProvider) {
    // The context is fetched before the subject, and both are resolved now, when the manager is
    // constructed, not later.
    return new SmartCaptureManager(appContextProvider.get(), isActivatedSubjectProvider.get());
  }

  public static SmartCaptureManager_Factory create(Provider<Context> appContextProvider,
      Provider<BehaviorSubject<Integer>> isActivatedSubjectProvider) {
    return new SmartCaptureManager_Factory(appContextProvider, isActivatedSubjectProvider);
  }

  /**
   * Bypasses providers entirely; callers supply ready values, and they are passed on unchecked.
   */
  public static SmartCaptureManager newSmartCaptureManager(Context appContext,
      BehaviorSubject<Integer> isActivatedSubject) {
    return new SmartCaptureManager(appContext, isActivatedSubject);
  }
}
