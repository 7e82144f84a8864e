/*
 * Supplies a BehaviorSubject<Object> from the module's provideFinishActivitiesSubject, with no
 * other input. Its type matches the login and login-confirmed factories, so what sets it apart is
 * the module method it calls, not the type it returns.
 */
package de.bradatra.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.subjects.BehaviorSubject;

public final class AppModule_Companion_ProvideFinishActivitiesSubjectFactory implements Factory<BehaviorSubject<Object>> {
  private final AppModule.Companion module;

  public AppModule_Companion_ProvideFinishActivitiesSubjectFactory(AppModule.Companion module) {
    this.module = module;
  }

  @Override
  public BehaviorSubject<Object> get() {
    return provideInstance(module);
  }

  public static BehaviorSubject<Object> provideInstance(AppModule.Companion module) {
    return proxyProvideFinishActivitiesSubject(module);
  }

  public static AppModule_Companion_ProvideFinishActivitiesSubjectFactory create(
      AppModule.Companion module) {
    return new AppModule_Companion_ProvideFinishActivitiesSubjectFactory(module);
  }

  /**
   * Throws a NullPointerException with the message below if the module method returns null.
   */
  public static BehaviorSubject<Object> proxyProvideFinishActivitiesSubject(
      AppModule.Companion instance) {
    return Preconditions.checkNotNull(
        instance.provideFinishActivitiesSubject(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
