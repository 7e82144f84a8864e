/*
 * Supplies a SmartCaptureManager built by the companion module's provideSmartCaptureManager from
 * an Android Context and a BehaviorSubject<Integer>. get() passes the stored providers to
 * provideInstance, which resolves the Context first and the subject second and hands both to the
 * proxy method, where a null result is rejected. Nothing is cached, so each get() resolves both
 * providers and builds through the module again.
 */
package de.bradatra.app;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.bradatra.app.smartcapture.SmartCaptureManager;

import io.reactivex.subjects.BehaviorSubject;

import javax.inject.Provider;

public final class AppModule_Companion_ProvideSmartCaptureManagerFactory implements Factory<SmartCaptureManager> {
  private final AppModule.Companion module;

  /**
   * Context handed to the module as its app argument.
   */
  private final Provider<Context> appProvider;

  /**
   * Subject handed to the module as isActivatedSubject. Any BehaviorSubject<Integer> binding
   * matches this type, so the graph's wiring decides which subject arrives here.
   */
  private final Provider<BehaviorSubject<Integer>> isActivatedSubjectProvider;

  public AppModule_Companion_ProvideSmartCaptureManagerFactory(AppModule.Companion module,
      Provider<Context> appProvider,
      Provider<BehaviorSubject<Integer>> isActivatedSubjectProvider) {
    this.module = module;
    this.appProvider = appProvider;
    this.isActivatedSubjectProvider = isActivatedSubjectProvider;
  }

  @Override
  public SmartCaptureManager get() {
    return provideInstance(module, appProvider, isActivatedSubjectProvider);
  }

  public static SmartCaptureManager provideInstance(AppModule.Companion module,
      Provider<Context> appProvider,
      Provider<BehaviorSubject<Integer>> isActivatedSubjectProvider) {
    return proxyProvideSmartCaptureManager(module, appProvider.get(), isActivatedSubjectProvider.get());
  }

  public static AppModule_Companion_ProvideSmartCaptureManagerFactory create(
      AppModule.Companion module, Provider<Context> appProvider,
      Provider<BehaviorSubject<Integer>> isActivatedSubjectProvider) {
    return new AppModule_Companion_ProvideSmartCaptureManagerFactory(module, appProvider, isActivatedSubjectProvider);
  }

  public static SmartCaptureManager proxyProvideSmartCaptureManager(AppModule.Companion instance,
      Context app, BehaviorSubject<Integer> isActivatedSubject) {
    // A null manager from the module fails here with this message.
    return Preconditions.checkNotNull(instance.provideSmartCaptureManager(app, isActivatedSubject), "Cannot return null from a non-@Nullable @Provides method");
  }
}
