/*
 * Fills the dependency fields of a RegistrationPasswordFragment from nine javax.inject Providers.
 * The constructor, or create, only stores the providers. injectMembers resolves each one with
 * get() at every injection: first the child fragment injector, through
 * DaggerFragment_MembersInjector, then the fragment's own fields through the static inject
 * methods. Those static setters write straight into the fragment's fields, so they can also be
 * called one at a time to set a single dependency by hand.
 */
package de.bradatra.app.registration.password;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import de.bradatra.app.auth.Authenticator;
import de.bradatra.app.exceptions.CustomError;
import de.bradatra.app.registration.RegistrationViewModel;
import de.bradatra.app.util.schedulers.SchedulerProvider;

import io.reactivex.subjects.BehaviorSubject;

import javax.inject.Provider;

public final class RegistrationPasswordFragment_MembersInjector implements MembersInjector<RegistrationPasswordFragment> {
  /**
   * Holds the injector the fragment uses for its own child fragments; it is applied through
   * DaggerFragment_MembersInjector rather than a setter in this class.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<RegistrationViewModel> viewModelProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  /**
   * The two BehaviorSubject<Object> providers have identical types, so only their position in the
   * constructor and in create keeps activation and login from being swapped. The same holds for
   * the three BehaviorSubject<CustomError> providers below.
   */
  private final Provider<BehaviorSubject<Object>> activationSubjectProvider;

  private final Provider<BehaviorSubject<Object>> loginSubjectProvider;

  private final Provider<BehaviorSubject<CustomError>> errorSubjectProvider;

  private final Provider<BehaviorSubject<CustomError>> activationErrorSubjectProvider;

  private final Provider<BehaviorSubject<CustomError>> loginErrorSubjectProvider;

  private final Provider<Authenticator> authenticatorProvider;

  /**
   * Nothing is resolved here; a provider that fails will only fail later, when injectMembers calls
   * its get().
   */
  public RegistrationPasswordFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<RegistrationViewModel> viewModelProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<BehaviorSubject<Object>> activationSubjectProvider,
      Provider<BehaviorSubject<Object>> loginSubjectProvider,
      Provider<BehaviorSubject<CustomError>> errorSubjectProvider,
      Provider<BehaviorSubject<CustomError>> activationErrorSubjectProvider,
      Provider<BehaviorSubject<CustomError>> loginErrorSubjectProvider,
      Provider<Authenticator> authenticatorProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.viewModelProvider = viewModelProvider;
    this.schedulerProvider = schedulerProvider;
    this.activationSubjectProvider = activationSubjectProvider;
    this.loginSubjectProvider = loginSubjectProvider;
    this.errorSubjectProvider = errorSubjectProvider;
    this.activationErrorSubjectProvider = activationErrorSubjectProvider;
    this.loginErrorSubjectProvider = loginErrorSubjectProvider;
    this.authenticatorProvider = authenticatorProvider;
  }

  /**
   * Static factory that takes the same arguments as the constructor, in the same order, and passes
   * them straight through.
   */
  public static MembersInjector<RegistrationPasswordFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<RegistrationViewModel> viewModelProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<BehaviorSubject<Object>> activationSubjectProvider,
      Provider<BehaviorSubject<Object>> loginSubjectProvider,
      Provider<BehaviorSubject<CustomError>> errorSubjectProvider,
      Provider<BehaviorSubject<CustomError>> activationErrorSubjectProvider,
      Provider<BehaviorSubject<CustomError>> loginErrorSubjectProvider,
      Provider<Authenticator> authenticatorProvider) {
    return new RegistrationPasswordFragment_MembersInjector(childFragmentInjectorProvider, viewModelProvider, schedulerProvider, activationSubjectProvider, loginSubjectProvider, errorSubjectProvider, activationErrorSubjectProvider, loginErrorSubjectProvider, authenticatorProvider);
  }

  /**
   * Runs in a fixed order: the base-class child injector first, then the fragment's fields in the
   * order declared above. If any get() throws, the fields after it stay unset. Whether several
   * fragments end up sharing one view model or subject depends on how each provider is scoped, not
   * on this class.
   */
  @Override
  public void injectMembers(RegistrationPasswordFragment instance) {
    // Applied before the fragment's own fields, so the base fragment's injector is in place even
    // if a later get() throws.
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    injectViewModel(instance, viewModelProvider.get());
    injectSchedulerProvider(instance, schedulerProvider.get());
    injectActivationSubject(instance, activationSubjectProvider.get());
    injectLoginSubject(instance, loginSubjectProvider.get());
    injectErrorSubject(instance, errorSubjectProvider.get());
    injectActivationErrorSubject(instance, activationErrorSubjectProvider.get());
    injectLoginErrorSubject(instance, loginErrorSubjectProvider.get());
    injectAuthenticator(instance, authenticatorProvider.get());
  }

  public static void injectViewModel(RegistrationPasswordFragment instance,
      RegistrationViewModel viewModel) {
    // Plain field assignment with no check, so a null argument is stored as given and the field
    // must stay reachable from this package.
    instance.viewModel = viewModel;
  }

  public static void injectSchedulerProvider(RegistrationPasswordFragment instance,
      SchedulerProvider schedulerProvider) {
    instance.schedulerProvider = schedulerProvider;
  }

  public static void injectActivationSubject(RegistrationPasswordFragment instance,
      BehaviorSubject<Object> activationSubject) {
    instance.activationSubject = activationSubject;
  }

  public static void injectLoginSubject(RegistrationPasswordFragment instance,
      BehaviorSubject<Object> loginSubject) {
    instance.loginSubject = loginSubject;
  }

  public static void injectErrorSubject(RegistrationPasswordFragment instance,
      BehaviorSubject<CustomError> errorSubject) {
    // The error subject and the activation and login error subjects share one type; only the
    // setter chosen decides which fragment field receives which subject.
    instance.errorSubject = errorSubject;
  }

  public static void injectActivationErrorSubject(RegistrationPasswordFragment instance,
      BehaviorSubject<CustomError> activationErrorSubject) {
    instance.activationErrorSubject = activationErrorSubject;
  }

  public static void injectLoginErrorSubject(RegistrationPasswordFragment instance,
      BehaviorSubject<CustomError> loginErrorSubject) {
    instance.loginErrorSubject = loginErrorSubject;
  }

  public static void injectAuthenticator(RegistrationPasswordFragment instance,
      Authenticator authenticator) {
    instance.authenticator = authenticator;
  }
}
