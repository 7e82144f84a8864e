/*
 * Assembles the Authenticator for Dagger from nineteen dependencies: eighteen RxJava subjects and
 * a KeyCloakDataSource. Dagger calls create with one Provider per dependency, the constructor
 * stores them, and each get call runs provideInstance, which resolves every provider and passes
 * the values to proxyProvideAuthenticator, which calls the companion module's provideAuthenticator
 * and rejects a null result. The same parameter order is repeated in the constructor,
 * provideInstance, create and the proxy, and it must stay identical across all four because
 * several parameters share a type and a swap would still compile.
 */
package de.bradatra.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.bradatra.app.auth.Authenticator;
import de.bradatra.app.data.source.KeyCloakDataSource;
import de.bradatra.app.exceptions.CustomError;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

import javax.inject.Provider;

public final class AppModule_Companion_ProvideAuthenticatorFactory implements Factory<Authenticator> {
  /**
   * Companion instance whose provideAuthenticator does the actual construction; being final, it is
   * never replaced after the constructor.
   */
  private final AppModule.Companion module;

  /**
   * One of five BehaviorSubject<Object> providers, alongside deactivation, login, finishActivities
   * and loginConfirmed; because they share a type the compiler cannot catch two of them being
   * passed in each other's place.
   */
  private final Provider<BehaviorSubject<Object>> activationSubjectProvider;

  /**
   * Shares the BehaviorSubject<Integer> type with isActivatedSubjectProvider, so only argument
   * position tells the two apart.
   */
  private final Provider<BehaviorSubject<Integer>> pinCounterSubjectProvider;

  private final Provider<BehaviorSubject<Object>> deactivationSubjectProvider;

  private final Provider<BehaviorSubject<Object>> loginSubjectProvider;

  /**
   * The only PublishSubject among the dependencies; unlike the BehaviorSubjects it does not replay
   * its latest item to a new subscriber, and its distinct class means a mix-up with a
   * BehaviorSubject<Object> fails to compile.
   */
  private final Provider<PublishSubject<Object>> secureSequenceSubjectProvider;

  /**
   * Typed BehaviorSubject<Integer> rather than Boolean; it is the second Integer subject, next to
   * pinCounterSubjectProvider.
   */
  private final Provider<BehaviorSubject<Integer>> isActivatedSubjectProvider;

  /**
   * The only Boolean-typed subject in the list.
   */
  private final Provider<BehaviorSubject<Boolean>> isBackgroundSubjectProvider;

  /**
   * First of six BehaviorSubject<CustomError> providers; the others are the deactivation, login,
   * logout, general and loginConfirmation errors, all interchangeable to the compiler.
   */
  private final Provider<BehaviorSubject<CustomError>> activationErrorSubjectProvider;

  private final Provider<BehaviorSubject<CustomError>> deactivationErrorSubjectProvider;

  private final Provider<BehaviorSubject<CustomError>> loginErrorSubjectProvider;

  private final Provider<BehaviorSubject<CustomError>> logoutErrorSubjectProvider;

  private final Provider<BehaviorSubject<CustomError>> generalErrorSubjectProvider;

  /**
   * Last of the Object-typed subjects before the token; like the other four it is matched to the
   * module's parameter purely by position.
   */
  private final Provider<BehaviorSubject<Object>> finishActivitiesSubjectProvider;

  /**
   * One of three BehaviorSubject<String> providers with documentId and loginConfirmation; the
   * AuthInterceptor factory takes a provider of the same type, and whether both end up with one
   * subject depends on the providers the component passes in.
   */
  private final Provider<BehaviorSubject<String>> tokenSubjectProvider;

  /**
   * The only dependency that is not a subject.
   */
  private final Provider<KeyCloakDataSource> keyCloakDataSourceProvider;

  private final Provider<BehaviorSubject<String>> documentIdSubjectProvider;

  private final Provider<BehaviorSubject<String>> loginConfirmationSubjectProvider;

  private final Provider<BehaviorSubject<Object>> loginConfirmedSubjectProvider;

  /**
   * Final parameter everywhere; adding a dependency means extending the field list, constructor,
   * create, provideInstance and the proxy together.
   */
  private final Provider<BehaviorSubject<CustomError>> loginConfirmationErrorSubjectProvider;

  /**
   * Only stores the providers; nothing is resolved until get, so building the factory does not
   * create any subject or the data source.
   */
  public AppModule_Companion_ProvideAuthenticatorFactory(AppModule.Companion module,
      Provider<BehaviorSubject<Object>> activationSubjectProvider,
      Provider<BehaviorSubject<Integer>> pinCounterSubjectProvider,
      Provider<BehaviorSubject<Object>> deactivationSubjectProvider,
      Provider<BehaviorSubject<Object>> loginSubjectProvider,
      Provider<PublishSubject<Object>> secureSequenceSubjectProvider,
      Provider<BehaviorSubject<Integer>> isActivatedSubjectProvider,
      Provider<BehaviorSubject<Boolean>> isBackgroundSubjectProvider,
      Provider<BehaviorSubject<CustomError>> activationErrorSubjectProvider,
      Provider<BehaviorSubject<CustomError>> deactivationErrorSubjectProvider,
      Provider<BehaviorSubject<CustomError>> loginErrorSubjectProvider,
      Provider<BehaviorSubject<CustomError>> logoutErrorSubjectProvider,
      Provider<BehaviorSubject<CustomError>> generalErrorSubjectProvider,
      Provider<BehaviorSubject<Object>> finishActivitiesSubjectProvider,
      Provider<BehaviorSubject<String>> tokenSubjectProvider,
      Provider<KeyCloakDataSource> keyCloakDataSourceProvider,
      Provider<BehaviorSubject<String>> documentIdSubjectProvider,
      Provider<BehaviorSubject<String>> loginConfirmationSubjectProvider,
      Provider<BehaviorSubject<Object>> loginConfirmedSubjectProvider,
      Provider<BehaviorSubject<CustomError>> loginConfirmationErrorSubjectProvider) {
    // Each field is assigned exactly once here; none may be null, since get dereferences every one
    // of them.
    this.module = module;
    this.activationSubjectProvider = activationSubjectProvider;
    this.pinCounterSubjectProvider = pinCounterSubjectProvider;
    this.deactivationSubjectProvider = deactivationSubjectProvider;
    this.loginSubjectProvider = loginSubjectProvider;
    this.secureSequenceSubjectProvider = secureSequenceSubjectProvider;
    this.isActivatedSubjectProvider = isActivatedSubjectProvider;
    this.isBackgroundSubjectProvider = isBackgroundSubjectProvider;
    this.activationErrorSubjectProvider = activationErrorSubjectProvider;
    this.deactivationErrorSubjectProvider = deactivationErrorSubjectProvider;
    this.loginErrorSubjectProvider = loginErrorSubjectProvider;
    this.logoutErrorSubjectProvider = logoutErrorSubjectProvider;
    this.generalErrorSubjectProvider = generalErrorSubjectProvider;
    this.finishActivitiesSubjectProvider = finishActivitiesSubjectProvider;
    this.tokenSubjectProvider = tokenSubjectProvider;
    this.keyCloakDataSourceProvider = keyCloakDataSourceProvider;
    this.documentIdSubjectProvider = documentIdSubjectProvider;
    this.loginConfirmationSubjectProvider = loginConfirmationSubjectProvider;
    this.loginConfirmedSubjectProvider = loginConfirmedSubjectProvider;
    this.loginConfirmationErrorSubjectProvider = loginConfirmationErrorSubjectProvider;
  }

  @Override
  public Authenticator get() {
    // Delegates with the stored providers in declaration order; each call yields the module's
    // result for that call, with no caching in this class.
    return provideInstance(module, activationSubjectProvider, pinCounterSubjectProvider, deactivationSubjectProvider, loginSubjectProvider, secureSequenceSubjectProvider, isActivatedSubjectProvider, isBackgroundSubjectProvider, activationErrorSubjectProvider, deactivationErrorSubjectProvider, loginErrorSubjectProvider, logoutErrorSubjectProvider, generalErrorSubjectProvider, finishActivitiesSubjectProvider, tokenSubjectProvider, keyCloakDataSourceProvider, documentIdSubjectProvider, loginConfirmationSubjectProvider, loginConfirmedSubjectProvider, loginConfirmationErrorSubjectProvider);
  }

  /**
   * Static form of get, so a caller can resolve the providers without a factory instance; the
   * result is the same as get on a factory built with these providers.
   */
  public static Authenticator provideInstance(AppModule.Companion module,
      Provider<BehaviorSubject<Object>> activationSubjectProvider,
      Provider<BehaviorSubject<Integer>> pinCounterSubjectProvider,
      Provider<BehaviorSubject<Object>> deactivationSubjectProvider,
      Provider<BehaviorSubject<Object>> loginSubjectProvider,
      Provider<PublishSubject<Object>> secureSequenceSubjectProvider,
      Provider<BehaviorSubject<Integer>> isActivatedSubjectProvider,
      Provider<BehaviorSubject<Boolean>> isBackgroundSubjectProvider,
      Provider<BehaviorSubject<CustomError>> activationErrorSubjectProvider,
      Provider<BehaviorSubject<CustomError>> deactivationErrorSubjectProvider,
      Provider<BehaviorSubject<CustomError>> loginErrorSubjectProvider,
      Provider<BehaviorSubject<CustomError>> logoutErrorSubjectProvider,
      Provider<BehaviorSubject<CustomError>> generalErrorSubjectProvider,
      Provider<BehaviorSubject<Object>> finishActivitiesSubjectProvider,
      Provider<BehaviorSubject<String>> tokenSubjectProvider,
      Provider<KeyCloakDataSource> keyCloakDataSourceProvider,
      Provider<BehaviorSubject<String>> documentIdSubjectProvider,
      Provider<BehaviorSubject<String>> loginConfirmationSubjectProvider,
      Provider<BehaviorSubject<Object>> loginConfirmedSubjectProvider,
      Provider<BehaviorSubject<CustomError>> loginConfirmationErrorSubjectProvider) {
    // Java evaluates these get calls left to right, so the providers are resolved in parameter
    // order before the module runs; an exception from any provider aborts the construction and the
    // later providers are not asked.
    return proxyProvideAuthenticator(module, activationSubjectProvider.get(), pinCounterSubjectProvider.get(), deactivationSubjectProvider.get(), loginSubjectProvider.get(), secureSequenceSubjectProvider.get(), isActivatedSubjectProvider.get(), isBackgroundSubjectProvider.get(), activationErrorSubjectProvider.get(), deactivationErrorSubjectProvider.get(), loginErrorSubjectProvider.get(), logoutErrorSubjectProvider.get(), generalErrorSubjectProvider.get(), finishActivitiesSubjectProvider.get(), tokenSubjectProvider.get(), keyCloakDataSourceProvider.get(), documentIdSubjectProvider.get(), loginConfirmationSubjectProvider.get(), loginConfirmedSubjectProvider.get(), loginConfirmationErrorSubjectProvider.get());
  }

  /**
   * Static entry point for building the factory; it forwards every argument unchanged to the
   * constructor, so its parameter order must match the constructor's exactly.
   */
  public static AppModule_Companion_ProvideAuthenticatorFactory create(AppModule.Companion module,
      Provider<BehaviorSubject<Object>> activationSubjectProvider,
      Provider<BehaviorSubject<Integer>> pinCounterSubjectProvider,
      Provider<BehaviorSubject<Object>> deactivationSubjectProvider,
      Provider<BehaviorSubject<Object>> loginSubjectProvider,
      Provider<PublishSubject<Object>> secureSequenceSubjectProvider,
      Provider<BehaviorSubject<Integer>> isActivatedSubjectProvider,
      Provider<BehaviorSubject<Boolean>> isBackgroundSubjectProvider,
      Provider<BehaviorSubject<CustomError>> activationErrorSubjectProvider,
      Provider<BehaviorSubject<CustomError>> deactivationErrorSubjectProvider,
      Provider<BehaviorSubject<CustomError>> loginErrorSubjectProvider,
      Provider<BehaviorSubject<CustomError>> logoutErrorSubjectProvider,
      Provider<BehaviorSubject<CustomError>> generalErrorSubjectProvider,
      Provider<BehaviorSubject<Object>> finishActivitiesSubjectProvider,
      Provider<BehaviorSubject<String>> tokenSubjectProvider,
      Provider<KeyCloakDataSource> keyCloakDataSourceProvider,
      Provider<BehaviorSubject<String>> documentIdSubjectProvider,
      Provider<BehaviorSubject<String>> loginConfirmationSubjectProvider,
      Provider<BehaviorSubject<Object>> loginConfirmedSubjectProvider,
      Provider<BehaviorSubject<CustomError>> loginConfirmationErrorSubjectProvider) {
    return new AppModule_Companion_ProvideAuthenticatorFactory(module, activationSubjectProvider, pinCounterSubjectProvider, deactivationSubjectProvider, loginSubjectProvider, secureSequenceSubjectProvider, isActivatedSubjectProvider, isBackgroundSubjectProvider, activationErrorSubjectProvider, deactivationErrorSubjectProvider, loginErrorSubjectProvider, logoutErrorSubjectProvider, generalErrorSubjectProvider, finishActivitiesSubjectProvider, tokenSubjectProvider, keyCloakDataSourceProvider, documentIdSubjectProvider, loginConfirmationSubjectProvider, loginConfirmedSubjectProvider, loginConfirmationErrorSubjectProvider);
  }

  /**
   * Lets code that already holds resolved values build an Authenticator without any Provider,
   * performing the same module call and null check as get.
   */
  public static Authenticator proxyProvideAuthenticator(AppModule.Companion instance,
      BehaviorSubject<Object> activationSubject, BehaviorSubject<Integer> pinCounterSubject,
      BehaviorSubject<Object> deactivationSubject, BehaviorSubject<Object> loginSubject,
      PublishSubject<Object> secureSequenceSubject, BehaviorSubject<Integer> isActivatedSubject,
      BehaviorSubject<Boolean> isBackgroundSubject, BehaviorSubject<CustomError> activationErrorSubject,
      BehaviorSubject<CustomError> deactivationErrorSubject,
      BehaviorSubject<CustomError> loginErrorSubject,
      BehaviorSubject<CustomError> logoutErrorSubject,
      BehaviorSubject<CustomError> generalErrorSubject,
      BehaviorSubject<Object> finishActivitiesSubject, BehaviorSubject<String> tokenSubject,
      KeyCloakDataSource keyCloakDataSource, BehaviorSubject<String> documentIdSubject,
      BehaviorSubject<String> loginConfirmationSubject,
      BehaviorSubject<Object> loginConfirmedSubject,
      BehaviorSubject<CustomError> loginConfirmationErrorSubject) {
    // A null return from provideAuthenticator becomes a NullPointerException with this message
    // rather than a null Authenticator in the graph.
    return Preconditions.checkNotNull(instance.provideAuthenticator(activationSubject, pinCounterSubject, deactivationSubject, loginSubject, secureSequenceSubject, isActivatedSubject, isBackgroundSubject, activationErrorSubject, deactivationErrorSubject, loginErrorSubject, logoutErrorSubject, generalErrorSubject, finishActivitiesSubject, tokenSubject, keyCloakDataSource, documentIdSubject, loginConfirmationSubject, loginConfirmedSubject, loginConfirmationErrorSubject), "Cannot return null from a non-@Nullable @Provides method");
  }
}
