/*
 * Injects a DeleteRegistrationFragment with its child-fragment injector, three BehaviorSubjects
 * and an Authenticator. Each field has its own provider, stored at construction. Each provider is
 * asked for a value on every injectMembers call, so a new fragment gets whatever instance each
 * provider's scope yields. The public static inject methods each write a single field and can be
 * called on their own, without building the whole injector.
 */
package de.bradatra.app.deleteregistration;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import de.bradatra.app.auth.Authenticator;
import de.bradatra.app.exceptions.CustomError;

import io.reactivex.subjects.BehaviorSubject;

import javax.inject.Provider;

public final class DeleteRegistrationFragment_MembersInjector implements MembersInjector<DeleteRegistrationFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  /**
   * Typed as BehaviorSubject<Object>, so subscribers receive untyped events. Like any
   * BehaviorSubject, it replays its latest value to each new subscriber.
   */
  private final Provider<BehaviorSubject<Object>> deactivationSubjectProvider;

  /**
   * This subject and the logout one share the type BehaviorSubject<CustomError>. Only their
   * parameter position in the constructor and in create keeps deactivation errors apart from
   * logout errors, and swapped arguments would still compile.
   */
  private final Provider<BehaviorSubject<CustomError>> deactivationErrorSubjectProvider;

  private final Provider<BehaviorSubject<CustomError>> logoutErrorSubjectProvider;

  private final Provider<Authenticator> authenticatorProvider;

  public DeleteRegistrationFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<BehaviorSubject<Object>> deactivationSubjectProvider,
      Provider<BehaviorSubject<CustomError>> deactivationErrorSubjectProvider,
      Provider<BehaviorSubject<CustomError>> logoutErrorSubjectProvider,
      Provider<Authenticator> authenticatorProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.deactivationSubjectProvider = deactivationSubjectProvider;
    this.deactivationErrorSubjectProvider = deactivationErrorSubjectProvider;
    this.logoutErrorSubjectProvider = logoutErrorSubjectProvider;
    this.authenticatorProvider = authenticatorProvider;
  }

  public static MembersInjector<DeleteRegistrationFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<BehaviorSubject<Object>> deactivationSubjectProvider,
      Provider<BehaviorSubject<CustomError>> deactivationErrorSubjectProvider,
      Provider<BehaviorSubject<CustomError>> logoutErrorSubjectProvider,
      Provider<Authenticator> authenticatorProvider) {
    return new DeleteRegistrationFragment_MembersInjector(childFragmentInjectorProvider, deactivationSubjectProvider, deactivationErrorSubjectProvider, logoutErrorSubjectProvider, authenticatorProvider);
  }

  @Override
  public void injectMembers(DeleteRegistrationFragment instance) {
    // The base-class field is injected first, then this class's fields in declaration order. Each
    // provider is asked exactly once per call, and an exception from any get stops the sequence
    // before the later fields are set.
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    injectDeactivationSubject(instance, deactivationSubjectProvider.get());
    injectDeactivationErrorSubject(instance, deactivationErrorSubjectProvider.get());
    injectLogoutErrorSubject(instance, logoutErrorSubjectProvider.get());
    injectAuthenticator(instance, authenticatorProvider.get());
  }

  /**
   * A bare field write with no null check, so passing null leaves deactivationSubject null.
   */
  public static void injectDeactivationSubject(DeleteRegistrationFragment instance,
      BehaviorSubject<Object> deactivationSubject) {
    instance.deactivationSubject = deactivationSubject;
  }

  public static void injectDeactivationErrorSubject(DeleteRegistrationFragment instance,
      BehaviorSubject<CustomError> deactivationErrorSubject) {
    instance.deactivationErrorSubject = deactivationErrorSubject;
  }

  public static void injectLogoutErrorSubject(DeleteRegistrationFragment instance,
      BehaviorSubject<CustomError> logoutErrorSubject) {
    instance.logoutErrorSubject = logoutErrorSubject;
  }

  /**
   * Like the other setters, this overwrites any value the field already held, so calling it after
   * injectMembers replaces the injected Authenticator.
   */
  public static void injectAuthenticator(DeleteRegistrationFragment instance,
      Authenticator authenticator) {
    instance.authenticator = authenticator;
  }
}
