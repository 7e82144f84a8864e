/*
 * Supplies a PublishSubject<Object> from the companion module's
 * provideSecureSequenceBehaviourSubject, with no inputs. Because it is a PublishSubject,
 * subscribers get only the items emitted after they subscribe, and no last value is replayed to
 * them. get() passes through provideInstance to the proxy method, which only adds a null check.
 */
package de.bradatra.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.subjects.PublishSubject;

public final class AppModule_Companion_ProvideSecureSequenceBehaviourSubjectFactory implements Factory<PublishSubject<Object>> {
  private final AppModule.Companion module;

  public AppModule_Companion_ProvideSecureSequenceBehaviourSubjectFactory(
      AppModule.Companion module) {
    this.module = module;
  }

  @Override
  public PublishSubject<Object> get() {
    return provideInstance(module);
  }

  public static PublishSubject<Object> provideInstance(AppModule.Companion module) {
    return proxyProvideSecureSequenceBehaviourSubject(module);
  }

  public static AppModule_Companion_ProvideSecureSequenceBehaviourSubjectFactory create(
      AppModule.Companion module) {
    return new AppModule_Companion_ProvideSecureSequenceBehaviourSubjectFactory(module);
  }

  public static PublishSubject<Object> proxyProvideSecureSequenceBehaviourSubject(
      AppModule.Companion instance) {
    // Rejects a null subject with this message.
    return Preconditions.checkNotNull(instance.provideSecureSequenceBehaviourSubject(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
