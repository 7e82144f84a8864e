/*
 * Supplies a PublishSubject of Object from AppModule.provideSecureSequenceBehaviourSubject.
 * Because the type is a PublishSubject, subscribers see only items emitted after they subscribe,
 * with no replay of a latest value. The stateless factory exists once as INSTANCE.
 */
package de.bradatra.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.subjects.PublishSubject;

public final class AppModule_ProvideSecureSequenceBehaviourSubjectFactory implements Factory<PublishSubject<Object>> {

  private static final AppModule_ProvideSecureSequenceBehaviourSubjectFactory INSTANCE = new AppModule_ProvideSecureSequenceBehaviourSubjectFactory();

  @Override
  public PublishSubject<Object> get() {
    return provideInstance();
  }

  public static PublishSubject<Object> provideInstance() {
    return proxyProvideSecureSequenceBehaviourSubject();
  }

  public static AppModule_ProvideSecureSequenceBehaviourSubjectFactory create() {
    return INSTANCE;
  }

  public static PublishSubject<Object> proxyProvideSecureSequenceBehaviourSubject() {
    // A null subject from AppModule raises a NullPointerException, and no caching happens here.
    return Preconditions.checkNotNull(
        AppModule.provideSecureSequenceBehaviourSubject(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
