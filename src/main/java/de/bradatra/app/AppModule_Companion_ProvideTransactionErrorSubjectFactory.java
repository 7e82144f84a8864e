/*
 * Supplies a BehaviorSubject<CustomError> through the companion module's
 * provideTransactionErrorSubject, which takes no inputs. get() forwards to provideInstance and
 * then to the proxy method, which rejects a null. Each get() reaches the module again, so sharing
 * one subject among consumers needs scoping outside this class.
 */
package de.bradatra.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.bradatra.app.exceptions.CustomError;

import io.reactivex.subjects.BehaviorSubject;

public final class AppModule_Companion_ProvideTransactionErrorSubjectFactory implements Factory<BehaviorSubject<CustomError>> {
  private final AppModule.Companion module;

  public AppModule_Companion_ProvideTransactionErrorSubjectFactory(AppModule.Companion module) {
    this.module = module;
  }

  @Override
  public BehaviorSubject<CustomError> get() {
    return provideInstance(module);
  }

  public static BehaviorSubject<CustomError> provideInstance(AppModule.Companion module) {
    return proxyProvideTransactionErrorSubject(module);
  }

  public static AppModule_Companion_ProvideTransactionErrorSubjectFactory create(
      AppModule.Companion module) {
    return new AppModule_Companion_ProvideTransactionErrorSubjectFactory(module);
  }

  public static BehaviorSubject<CustomError> proxyProvideTransactionErrorSubject(
      AppModule.Companion instance) {
    // A null subject from the module fails here with this message.
    return Preconditions.checkNotNull(instance.provideTransactionErrorSubject(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
