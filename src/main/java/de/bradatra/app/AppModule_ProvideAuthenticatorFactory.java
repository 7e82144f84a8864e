/*
 * Supplies an Authenticator to the Dagger graph by collecting nineteen dependencies (eighteen
 * RxJava subjects and one KeyCloakDataSource) through javax.inject Providers and passing them to
 * AppModule.provideAuthenticator. Control runs get, then provideInstance, which resolves every
 * Provider, then proxyProvideAuthenticator, which calls the module method and rejects a null
 * result. The class itself caches nothing, so each get call asks every Provider again and builds a
 * fresh Authenticator. Whether those calls share subject instances depends only on the Providers
 * handed to create or the constructor. The parameter order must be identical in all four
 * signatures and in the module method.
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

public final class AppModule_ProvideAuthenticatorFactory implements Factory<Authenticator> {
  /**
   * Five fields share the type Provider<BehaviorSubject<Object>>: activation, deactivation, login,
   * finishActivities and loginConfirmed. Swapping two of them anywhere in the argument lists still
   * compiles, but it silently wires the wrong subject into the Authenticator.
   */
  private final Provider<BehaviorSubject<Object>> activationSubjectProvider;

  /**
   * pinCounter and isActivated are the two Integer subjects, so they are just as easy to swap
   * without a compile error.
   */
  private final Provider<BehaviorSubject<Integer>> pinCounterSubjectProvider;

  private final Provider<BehaviorSubject<Object>> deactivationSubjectProvider;

  private final Provider<BehaviorSubject<Object>> loginSubjectProvider;

  /**
   * This is the only PublishSubject among the dependencies. Unlike the BehaviorSubjects, it does
   * not replay its latest item to a new subscriber, so only items emitted after subscription reach
   * the Authenticator.
   */
  private final Provider<PublishSubject<Object>> secureSequenceSubjectProvider;

  private final Provider<BehaviorSubject<Integer>> isActivatedSubjectProvider;

  /**
   * isBackground is the only Boolean-typed subject, so its position is the only one the compiler
   * can check on its own.
   */
  private final Provider<BehaviorSubject<Boolean>> isBackgroundSubjectProvider;

  /**
   * Six fields carry BehaviorSubject<CustomError>: activation, deactivation, login, logout,
   * general and loginConfirmation errors. Each channel keeps its own latest error for late
   * subscribers, so which subject lands in which slot decides where an error is reported.
   */
  private final Provider<BehaviorSubject<CustomError>> activationErrorSubjectProvider;

  private final Provider<BehaviorSubject<CustomError>> deactivationErrorSubjectProvider;

  private final Provider<BehaviorSubject<CustomError>> loginErrorSubjectProvider;

  private final Provider<BehaviorSubject<CustomError>> logoutErrorSubjectProvider;

  private final Provider<BehaviorSubject<CustomError>> generalErrorSubjectProvider;

  private final Provider<BehaviorSubject<Object>> finishActivitiesSubjectProvider;

  /**
   * token, documentId and loginConfirmation are the three String subjects, another group of
   * same-typed slots that depends on position alone.
   */
  private final Provider<BehaviorSubject<String>> tokenSubjectProvider;

  /**
   * KeyCloakDataSource is the only dependency that is not a subject. It sits fifteenth in every
   * parameter list.
   */
  private final Provider<KeyCloakDataSource> keyCloakDataSourceProvider;

  private final Provider<BehaviorSubject<String>> documentIdSubjectProvider;

  private final Provider<BehaviorSubject<String>> loginConfirmationSubjectProvider;

  private final Provider<BehaviorSubject<Object>> loginConfirmedSubjectProvider;

  private final Provider<BehaviorSubject<CustomError>> loginConfirmationErrorSubjectProvider;

  /**
   * The constructor only stores the Providers and calls none of them, so no dependency is created
   * until get runs. Null Providers are not rejected here; a null one fails with
   * NullPointerException later, when provideInstance calls get on it.
   */
  public AppModule_ProvideAuthenticatorFactory(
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
    return provideInstance(
        activationSubjectProvider,
        pinCounterSubjectProvider,
        deactivationSubjectProvider,
        loginSubjectProvider,
        secureSequenceSubjectProvider,
        isActivatedSubjectProvider,
        isBackgroundSubjectProvider,
        activationErrorSubjectProvider,
        deactivationErrorSubjectProvider,
        loginErrorSubjectProvider,
        logoutErrorSubjectProvider,
        generalErrorSubjectProvider,
        finishActivitiesSubjectProvider,
        tokenSubjectProvider,
        keyCloakDataSourceProvider,
        documentIdSubjectProvider,
        loginConfirmationSubjectProvider,
        loginConfirmedSubjectProvider,
        loginConfirmationErrorSubjectProvider);
  }

  /**
   * Being static, this lets code that holds the Providers build an Authenticator without a factory
   * object. Java evaluates arguments left to right, so the Provider.get calls run in declaration
   * order, from activationSubject first to loginConfirmationErrorSubject last. That order matters
   * when a Provider creates its value lazily or has side effects.
   */
  public static Authenticator provideInstance(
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
    return proxyProvideAuthenticator(
        activationSubjectProvider.get(),
        pinCounterSubjectProvider.get(),
        deactivationSubjectProvider.get(),
        loginSubjectProvider.get(),
        secureSequenceSubjectProvider.get(),
        isActivatedSubjectProvider.get(),
        isBackgroundSubjectProvider.get(),
        activationErrorSubjectProvider.get(),
        deactivationErrorSubjectProvider.get(),
        loginErrorSubjectProvider.get(),
        logoutErrorSubjectProvider.get(),
        generalErrorSubjectProvider.get(),
        finishActivitiesSubjectProvider.get(),
        tokenSubjectProvider.get(),
        keyCloakDataSourceProvider.get(),
        documentIdSubjectProvider.get(),
        loginConfirmationSubjectProvider.get(),
        loginConfirmedSubjectProvider.get(),
        loginConfirmationErrorSubjectProvider.get());
  }

  /**
   * Equivalent to calling the constructor; it keeps the same nineteen Providers, in the same
   * order, for later get calls.
   */
  public static AppModule_ProvideAuthenticatorFactory create(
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
    return new AppModule_ProvideAuthenticatorFactory(
        activationSubjectProvider,
        pinCounterSubjectProvider,
        deactivationSubjectProvider,
        loginSubjectProvider,
        secureSequenceSubjectProvider,
        isActivatedSubjectProvider,
        isBackgroundSubjectProvider,
        activationErrorSubjectProvider,
        deactivationErrorSubjectProvider,
        loginErrorSubjectProvider,
        logoutErrorSubjectProvider,
        generalErrorSubjectProvider,
        finishActivitiesSubjectProvider,
        tokenSubjectProvider,
        keyCloakDataSourceProvider,
        documentIdSubjectProvider,
        loginConfirmationSubjectProvider,
        loginConfirmedSubjectProvider,
        loginConfirmationErrorSubjectProvider);
  }

  /**
   * Takes already resolved instances instead of Providers, so a caller that owns the subjects can
   * invoke the module method directly. None of the arguments is null-checked here.
   */
  public static Authenticator proxyProvideAuthenticator(
      BehaviorSubject<Object> activationSubject,
      BehaviorSubject<Integer> pinCounterSubject,
      BehaviorSubject<Object> deactivationSubject,
      BehaviorSubject<Object> loginSubject,
      PublishSubject<Object> secureSequenceSubject,
      BehaviorSubject<Integer> isActivatedSubject,
      BehaviorSubject<Boolean> isBackgroundSubject,
      BehaviorSubject<CustomError> activationErrorSubject,
      BehaviorSubject<CustomError> deactivationErrorSubject,
      BehaviorSubject<CustomError> loginErrorSubject,
      BehaviorSubject<CustomError> logoutErrorSubject,
      BehaviorSubject<CustomError> generalErrorSubject,
      BehaviorSubject<Object> finishActivitiesSubject,
      BehaviorSubject<String> tokenSubject,
      KeyCloakDataSource keyCloakDataSource,
      BehaviorSubject<String> documentIdSubject,
      BehaviorSubject<String> loginConfirmationSubject,
      BehaviorSubject<Object> loginConfirmedSubject,
      BehaviorSubject<CustomError> loginConfirmationErrorSubject) {
    // If AppModule.provideAuthenticator returns null, checkNotNull throws NullPointerException
    // with this message. Any consumer of this factory therefore either gets a non-null
    // Authenticator or fails right here.
    return Preconditions.checkNotNull(AppModule.provideAuthenticator(
        activationSubject,
        pinCounterSubject,
        deactivationSubject,
        loginSubject,
        secureSequenceSubject,
        isActivatedSubject,
        isBackgroundSubject,
        activationErrorSubject,
        deactivationErrorSubject,
        loginErrorSubject,
        logoutErrorSubject,
        generalErrorSubject,
        finishActivitiesSubject,
        tokenSubject,
        keyCloakDataSource,
        documentIdSubject,
        loginConfirmationSubject,
        loginConfirmedSubject,
        loginConfirmationErrorSubject), "Cannot return null from a non-@Nullable @Provides method");
  }
}
