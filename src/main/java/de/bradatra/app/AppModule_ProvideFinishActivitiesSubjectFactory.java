/*
 * Supplies the BehaviorSubject<Object> that the Authenticator receives as finishActivitiesSubject,
 * taken from AppModule.provideFinishActivitiesSubject. get runs through provideInstance to the
 * proxy, and nothing is cached here.
 */
package de.bradatra.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.subjects.BehaviorSubject;

public final class AppModule_ProvideFinishActivitiesSubjectFactory implements Factory<BehaviorSubject<Object>> {
  /**
   * No dependencies exist, so this single stateless instance is what create returns.
   */
  private static final AppModule_ProvideFinishActivitiesSubjectFactory INSTANCE = new AppModule_ProvideFinishActivitiesSubjectFactory();

  @Override
  public BehaviorSubject<Object> get() {
    return provideInstance();
  }

  public static BehaviorSubject<Object> provideInstance() {
    return proxyProvideFinishActivitiesSubject();
  }

  public static AppModule_ProvideFinishActivitiesSubjectFactory create() {
    return INSTANCE;
  }

  public static BehaviorSubject<Object> proxyProvideFinishActivitiesSubject() {
    // A null from the module is turned into NullPointerException with this message.
    return Preconditions.checkNotNull(AppModule.provideFinishActivitiesSubject(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
