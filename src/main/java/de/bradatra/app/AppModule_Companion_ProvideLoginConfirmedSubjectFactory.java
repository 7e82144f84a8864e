/*
 * Supplies a BehaviorSubject<Object> from the module's provideLoginConfirmedSubject, with no
 * dependencies. A get call leads through provideInstance to the proxy method, which refuses a null
 * subject.
 */
package de.bradatra.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.subjects.BehaviorSubject;

public final class AppModule_Companion_ProvideLoginConfirmedSubjectFactory implements Factory<BehaviorSubject<Object>> {
  private final AppModule.Companion module;

  public AppModule_Companion_ProvideLoginConfirmedSubjectFactory(AppModule.Companion module) {
    this.module = module;
  }

  @Override
  public BehaviorSubject<Object> get() {
    return provideInstance(module);
  }

  public static BehaviorSubject<Object> provideInstance(AppModule.Companion module) {
    return proxyProvideLoginConfirmedSubject(module);
  }

  public static AppModule_Companion_ProvideLoginConfirmedSubjectFactory create(
      AppModule.Companion module) {
    return new AppModule_Companion_ProvideLoginConfirmedSubjectFactory(module);
  }

  public static BehaviorSubject<Object> proxyProvideLoginConfirmedSubject(
      AppModule.Companion instance) {
    // Throws a NullPointerException with the message below when the module method returns null.
    return Preconditions.checkNotNull(
        instance.provideLoginConfirmedSubject(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
