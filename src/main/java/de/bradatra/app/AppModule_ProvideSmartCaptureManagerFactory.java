/*
 * Builds the SmartCaptureManager from an Android Context and an Integer BehaviorSubject, both
 * drawn from injected providers each time get() runs. provideInstance resolves them, and
 * proxyProvideSmartCaptureManager passes them to AppModule.provideSmartCaptureManager. The manager
 * is returned only if it is non-null.
 */
package de.bradatra.app;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.bradatra.app.smartcapture.SmartCaptureManager;

import io.reactivex.subjects.BehaviorSubject;

import javax.inject.Provider;

public final class AppModule_ProvideSmartCaptureManagerFactory implements Factory<SmartCaptureManager> {

  private final Provider<Context> appProvider;

  /**
   * The subject handed to the manager. Nothing here caches, so whether other consumers see the
   * same subject depends on this provider.
   */
  private final Provider<BehaviorSubject<Integer>> isActivatedSubjectProvider;

  public AppModule_ProvideSmartCaptureManagerFactory(
      Provider<Context> appProvider,
      Provider<BehaviorSubject<Integer>> isActivatedSubjectProvider) {
    this.appProvider = appProvider;
    this.isActivatedSubjectProvider = isActivatedSubjectProvider;
  }

  @Override
  public SmartCaptureManager get() {
    return provideInstance(appProvider, isActivatedSubjectProvider);
  }

  public static SmartCaptureManager provideInstance(
      Provider<Context> appProvider,
      Provider<BehaviorSubject<Integer>> isActivatedSubjectProvider) {
    // The Context provider is queried before the subject provider, following Java's left-to-right
    // argument order.
    return proxyProvideSmartCaptureManager(appProvider.get(), isActivatedSubjectProvider.get());
  }

  public static AppModule_ProvideSmartCaptureManagerFactory create(
      Provider<Context> appProvider,
      Provider<BehaviorSubject<Integer>> isActivatedSubjectProvider) {
    return new AppModule_ProvideSmartCaptureManagerFactory(appProvider,
        isActivatedSubjectProvider);
  }

  public static SmartCaptureManager proxyProvideSmartCaptureManager(Context app,
      BehaviorSubject<Integer> isActivatedSubject) {
    // A null manager from AppModule raises a NullPointerException instead of being returned.
    return Preconditions.checkNotNull(
        AppModule.provideSmartCaptureManager(app, isActivatedSubject), "Cannot return null from a non-@Nullable @Provides method");
  }
}
