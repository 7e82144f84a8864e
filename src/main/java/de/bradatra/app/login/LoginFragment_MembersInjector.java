/*
 * Injects a LoginFragment with its child-fragment injector, a SchedulerProvider, a LoginViewModel,
 * four BehaviorSubjects and an Authenticator. injectMembers calls the DaggerFragment base injector
 * first. It then calls one static setter per field, each receiving a value freshly requested from
 * its provider. The constructor and create take the eight providers in one fixed order. Because
 * the two CustomError subjects share a type, swapping those arguments still compiles and crosses
 * the two error streams.
 */
package de.bradatra.app.login;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import de.bradatra.app.auth.Authenticator;
import de.bradatra.app.exceptions.CustomError;
import de.bradatra.app.util.schedulers.SchedulerProvider;

import io.reactivex.subjects.BehaviorSubject;

import javax.inject.Provider;

public final class LoginFragment_MembersInjector implements MembersInjector<LoginFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<LoginViewModel> viewModelProvider;

  /**
   * Typed as BehaviorSubject<Object>, so events on it carry no declared payload type. New
   * subscribers receive its most recent value.
   */
  private final Provider<BehaviorSubject<Object>> loginSubjectProvider;

  private final Provider<BehaviorSubject<CustomError>> errorSubjectProvider;

  /**
   * Same type as errorSubjectProvider, so only the argument position separates the general error
   * stream from the login error stream.
   */
  private final Provider<BehaviorSubject<CustomError>> loginErrorSubjectProvider;

  /**
   * Holds Integer values. As a BehaviorSubject, it hands its latest count to each new subscriber,
   * so a subscriber that arrives late still sees the current value.
   */
  private final Provider<BehaviorSubject<Integer>> pinCounterSubjectProvider;

  private final Provider<Authenticator> authenticatorProvider;

  public LoginFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<LoginViewModel> viewModelProvider,
      Provider<BehaviorSubject<Object>> loginSubjectProvider,
      Provider<BehaviorSubject<CustomError>> errorSubjectProvider,
      Provider<BehaviorSubject<CustomError>> loginErrorSubjectProvider,
      Provider<BehaviorSubject<Integer>> pinCounterSubjectProvider,
      Provider<Authenticator> authenticatorProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.schedulerProvider = schedulerProvider;
    this.viewModelProvider = viewModelProvider;
    this.loginSubjectProvider = loginSubjectProvider;
    this.errorSubjectProvider = errorSubjectProvider;
    this.loginErrorSubjectProvider = loginErrorSubjectProvider;
    this.pinCounterSubjectProvider = pinCounterSubjectProvider;
    this.authenticatorProvider = authenticatorProvider;
  }

  public static MembersInjector<LoginFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<LoginViewModel> viewModelProvider,
      Provider<BehaviorSubject<Object>> loginSubjectProvider,
      Provider<BehaviorSubject<CustomError>> errorSubjectProvider,
      Provider<BehaviorSubject<CustomError>> loginErrorSubjectProvider,
      Provider<BehaviorSubject<Integer>> pinCounterSubjectProvider,
      Provider<Authenticator> authenticatorProvider) {
    return new LoginFragment_MembersInjector(childFragmentInjectorProvider, schedulerProvider, viewModelProvider, loginSubjectProvider, errorSubjectProvider, loginErrorSubjectProvider, pinCounterSubjectProvider, authenticatorProvider);
  }

  @Override
  public void injectMembers(LoginFragment instance) {
    // The base-class field is set first. An exception from any provider's get stops the sequence
    // and leaves the remaining fields unchanged.
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    injectSchedulerProvider(instance, schedulerProvider.get());
    // The view model is resolved after the SchedulerProvider and before any subject, so a provider
    // that reads those fields during creation sees them still unset.
    injectViewModel(instance, viewModelProvider.get());
    injectLoginSubject(instance, loginSubjectProvider.get());
    injectErrorSubject(instance, errorSubjectProvider.get());
    injectLoginErrorSubject(instance, loginErrorSubjectProvider.get());
    injectPinCounterSubject(instance, pinCounterSubjectProvider.get());
    injectAuthenticator(instance, authenticatorProvider.get());
  }

  /**
   * Each setter is a bare field write with no null check. It can be called alone to set one field
   * without touching the others.
   */
  public static void injectSchedulerProvider(LoginFragment instance,
      SchedulerProvider schedulerProvider) {
    instance.schedulerProvider = schedulerProvider;
  }

  public static void injectViewModel(LoginFragment instance, LoginViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectLoginSubject(LoginFragment instance,
      BehaviorSubject<Object> loginSubject) {
    instance.loginSubject = loginSubject;
  }

  public static void injectErrorSubject(LoginFragment instance,
      BehaviorSubject<CustomError> errorSubject) {
    instance.errorSubject = errorSubject;
  }

  public static void injectLoginErrorSubject(LoginFragment instance,
      BehaviorSubject<CustomError> loginErrorSubject) {
    instance.loginErrorSubject = loginErrorSubject;
  }

  public static void injectPinCounterSubject(LoginFragment instance,
      BehaviorSubject<Integer> pinCounterSubject) {
    instance.pinCounterSubject = pinCounterSubject;
  }

  /**
   * This runs last in injectMembers. A failure here leaves every other field already injected
   * while authenticator stays unset.
   */
  public static void injectAuthenticator(LoginFragment instance, Authenticator authenticator) {
    instance.authenticator = authenticator;
  }
}
