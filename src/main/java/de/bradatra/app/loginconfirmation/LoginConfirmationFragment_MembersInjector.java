/*
 * Fills the injectable fields of a LoginConfirmationFragment from six providers. injectMembers
 * first sets the child fragment injector through DaggerFragment's injector, then assigns both
 * subjects, the scheduler provider, the authenticator and last the view model. Each provider is
 * asked once per injectMembers call. The static inject methods only assign one field each, so they
 * can also be used on their own.
 */
package de.bradatra.app.loginconfirmation;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import de.bradatra.app.auth.Authenticator;
import de.bradatra.app.exceptions.CustomError;
import de.bradatra.app.util.schedulers.SchedulerProvider;

import io.reactivex.subjects.BehaviorSubject;

import javax.inject.Provider;

public final class LoginConfirmationFragment_MembersInjector implements MembersInjector<LoginConfirmationFragment> {
  /**
   * Feeds the child fragment injector field of the DaggerFragment superclass.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  /**
   * Subject of plain Object values assigned to loginConfirmedSubject.
   */
  private final Provider<BehaviorSubject<Object>> loginConfirmedSubjectProvider;

  /**
   * Subject of CustomError values assigned to loginConfirmationErrorSubject.
   */
  private final Provider<BehaviorSubject<CustomError>> loginConfirmationErrorSubjectProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<Authenticator> authenticatorProvider;

  /**
   * Asked once per injection, so the fragment gets whatever view model this provider yields at
   * that time.
   */
  private final Provider<LoginConfirmationViewModel> viewModelProvider;

  public LoginConfirmationFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<BehaviorSubject<Object>> loginConfirmedSubjectProvider,
      Provider<BehaviorSubject<CustomError>> loginConfirmationErrorSubjectProvider,
      Provider<SchedulerProvider> schedulerProvider, Provider<Authenticator> authenticatorProvider,
      Provider<LoginConfirmationViewModel> viewModelProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.loginConfirmedSubjectProvider = loginConfirmedSubjectProvider;
    this.loginConfirmationErrorSubjectProvider = loginConfirmationErrorSubjectProvider;
    this.schedulerProvider = schedulerProvider;
    this.authenticatorProvider = authenticatorProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<LoginConfirmationFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<BehaviorSubject<Object>> loginConfirmedSubjectProvider,
      Provider<BehaviorSubject<CustomError>> loginConfirmationErrorSubjectProvider,
      Provider<SchedulerProvider> schedulerProvider, Provider<Authenticator> authenticatorProvider,
      Provider<LoginConfirmationViewModel> viewModelProvider) {
    return new LoginConfirmationFragment_MembersInjector(childFragmentInjectorProvider, loginConfirmedSubjectProvider, loginConfirmationErrorSubjectProvider, schedulerProvider, authenticatorProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(LoginConfirmationFragment instance) {
    // That field is declared by DaggerFragment, so it is set through DaggerFragment's own injector
    // instead of a method here.
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    injectLoginConfirmedSubject(instance, loginConfirmedSubjectProvider.get());
    injectLoginConfirmationErrorSubject(instance, loginConfirmationErrorSubjectProvider.get());
    injectSchedulerProvider(instance, schedulerProvider.get());
    injectAuthenticator(instance, authenticatorProvider.get());
    // The view model is injected after the other fields, and obtaining it may call code that uses
    // the fragment the fragment provider returns.
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * Plain field assignment with no null check, so any value given, null included, lands in the
   * fragment.
   */
  public static void injectLoginConfirmedSubject(LoginConfirmationFragment instance,
      BehaviorSubject<Object> loginConfirmedSubject) {
    instance.loginConfirmedSubject = loginConfirmedSubject;
  }

  public static void injectLoginConfirmationErrorSubject(LoginConfirmationFragment instance,
      BehaviorSubject<CustomError> loginConfirmationErrorSubject) {
    instance.loginConfirmationErrorSubject = loginConfirmationErrorSubject;
  }

  public static void injectSchedulerProvider(LoginConfirmationFragment instance,
      SchedulerProvider schedulerProvider) {
    instance.schedulerProvider = schedulerProvider;
  }

  public static void injectAuthenticator(LoginConfirmationFragment instance,
      Authenticator authenticator) {
    instance.authenticator = authenticator;
  }

  public static void injectViewModel(LoginConfirmationFragment instance,
      LoginConfirmationViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
