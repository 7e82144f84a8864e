/*
 * Supplies the BehaviorSubject<String> for document ids from
 * AppModule.provideDocumentIdBehaviourSubject. Calls go from get to provideInstance to the proxy.
 * This factory keeps no subject, so repeated get calls share one only if the module method returns
 * the same instance.
 */
package de.bradatra.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.subjects.BehaviorSubject;

public final class AppModule_ProvideDocumentIdBehaviourSubjectFactory implements Factory<BehaviorSubject<String>> {
  /**
   * No inputs are needed, so create hands out this single stateless factory.
   */
  private static final AppModule_ProvideDocumentIdBehaviourSubjectFactory INSTANCE = new AppModule_ProvideDocumentIdBehaviourSubjectFactory();

  @Override
  public BehaviorSubject<String> get() {
    return provideInstance();
  }

  public static BehaviorSubject<String> provideInstance() {
    return proxyProvideDocumentIdBehaviourSubject();
  }

  public static AppModule_ProvideDocumentIdBehaviourSubjectFactory create() {
    return INSTANCE;
  }

  public static BehaviorSubject<String> proxyProvideDocumentIdBehaviourSubject() {
    // A null subject from the module is rejected with NullPointerException and this message.
    return Preconditions.checkNotNull(AppModule.provideDocumentIdBehaviourSubject(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
