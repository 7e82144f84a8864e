/*
 * Supplies an Object BehaviorSubject from AppModule.provideLoginConfirmedSubject through the chain
 * get() to provideInstance() to the null-checked proxy. The one stateless INSTANCE serves every
 * create() call.
 */
package de.bradatra.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.subjects.BehaviorSubject;

public final class AppModule_ProvideLoginConfirmedSubjectFactory implements Factory<BehaviorSubject<Object>> {

  private static final AppModule_ProvideLoginConfirmedSubjectFactory INSTANCE = new AppModule_ProvideLoginConfirmedSubjectFactory();

  @Override
  public BehaviorSubject<Object> get() {
    return provideInstance();
  }

  public static BehaviorSubject<Object> provideInstance() {
    return proxyProvideLoginConfirmedSubject();
  }

  public static AppModule_ProvideLoginConfirmedSubjectFactory create() {
    return INSTANCE;
  }

  public static BehaviorSubject<Object> proxyProvideLoginConfirmedSubject() {
    // Every call invokes AppModule anew, and this class keeps no reference to the returned
    // subject.
    return Preconditions.checkNotNull(
        AppModule.provideLoginConfirmedSubject(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
