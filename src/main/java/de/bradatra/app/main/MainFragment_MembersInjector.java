/*
 * Fills MainFragment's injected fields. The constructor stores one Provider per dependency.
 * injectMembers resolves each provider and assigns the result, starting with the child-fragment
 * injector the DaggerFragment base class expects. It then sets the view model, tiles adapter,
 * authenticator and three Rx subjects. Each static inject method writes a single field, so one
 * dependency can be set alone.
 */
package de.bradatra.app.main;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import de.bradatra.app.auth.Authenticator;
import de.bradatra.app.mailbox.dracoon.DracoonCredentialsHolder;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

import javax.inject.Provider;

public final class MainFragment_MembersInjector implements MembersInjector<MainFragment> {
  /**
   * Dispatches injection to fragments nested inside MainFragment.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<MainViewModel> viewModelProvider;

  private final Provider<TilesAdapter> tilesAdapterProvider;

  private final Provider<Authenticator> authenticatorProvider;

  /**
   * A PublishSubject delivers only items emitted after subscription. A credentials holder sent
   * before the fragment subscribes is therefore missed.
   */
  private final Provider<PublishSubject<DracoonCredentialsHolder>> dracoonCredentialHolderSubjectProvider;

  /**
   * A BehaviorSubject, unlike the PublishSubject above, replays its latest string to a new
   * subscriber.
   */
  private final Provider<BehaviorSubject<String>> dracoonTokenSubjectProvider;

  /**
   * Object-typed subject: the emission itself is the signal; its payload is not typed.
   */
  private final Provider<BehaviorSubject<Object>> loginSubjectProvider;

  public MainFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<MainViewModel> viewModelProvider, Provider<TilesAdapter> tilesAdapterProvider,
      Provider<Authenticator> authenticatorProvider,
      Provider<PublishSubject<DracoonCredentialsHolder>> dracoonCredentialHolderSubjectProvider,
      Provider<BehaviorSubject<String>> dracoonTokenSubjectProvider,
      Provider<BehaviorSubject<Object>> loginSubjectProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.viewModelProvider = viewModelProvider;
    this.tilesAdapterProvider = tilesAdapterProvider;
    this.authenticatorProvider = authenticatorProvider;
    this.dracoonCredentialHolderSubjectProvider = dracoonCredentialHolderSubjectProvider;
    this.dracoonTokenSubjectProvider = dracoonTokenSubjectProvider;
    this.loginSubjectProvider = loginSubjectProvider;
  }

  /**
   * Static factory equivalent to the constructor; no provider is resolved until injectMembers.
   */
  public static MembersInjector<MainFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<MainViewModel> viewModelProvider, Provider<TilesAdapter> tilesAdapterProvider,
      Provider<Authenticator> authenticatorProvider,
      Provider<PublishSubject<DracoonCredentialsHolder>> dracoonCredentialHolderSubjectProvider,
      Provider<BehaviorSubject<String>> dracoonTokenSubjectProvider,
      Provider<BehaviorSubject<Object>> loginSubjectProvider) {
    return new MainFragment_MembersInjector(childFragmentInjectorProvider, viewModelProvider, tilesAdapterProvider, authenticatorProvider, dracoonCredentialHolderSubjectProvider, dracoonTokenSubjectProvider, loginSubjectProvider);
  }

  /**
   * Every provider is queried on each call. Unscoped bindings such as the adapter are therefore
   * new per injected fragment. The base-class field is set first.
   */
  @Override
  public void injectMembers(MainFragment instance) {
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    injectViewModel(instance, viewModelProvider.get());
    injectTilesAdapter(instance, tilesAdapterProvider.get());
    injectAuthenticator(instance, authenticatorProvider.get());
    injectDracoonCredentialHolderSubject(instance, dracoonCredentialHolderSubjectProvider.get());
    injectDracoonTokenSubject(instance, dracoonTokenSubjectProvider.get());
    injectLoginSubject(instance, loginSubjectProvider.get());
  }

  /**
   * Direct field writes require MainFragment's fields to be visible in this package. A null
   * instance throws NullPointerException.
   */
  public static void injectViewModel(MainFragment instance, MainViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  /**
   * Stores the adapter object that the provider returned; no copy is made here.
   */
  public static void injectTilesAdapter(MainFragment instance, TilesAdapter tilesAdapter) {
    instance.tilesAdapter = tilesAdapter;
  }

  public static void injectAuthenticator(MainFragment instance, Authenticator authenticator) {
    instance.authenticator = authenticator;
  }

  /**
   * The subject object itself is assigned, so emissions pushed elsewhere on the same subject reach
   * this fragment.
   */
  public static void injectDracoonCredentialHolderSubject(MainFragment instance,
      PublishSubject<DracoonCredentialsHolder> dracoonCredentialHolderSubject) {
    instance.dracoonCredentialHolderSubject = dracoonCredentialHolderSubject;
  }

  public static void injectDracoonTokenSubject(MainFragment instance,
      BehaviorSubject<String> dracoonTokenSubject) {
    instance.dracoonTokenSubject = dracoonTokenSubject;
  }

  /**
   * The call order among these setters does not matter; each touches only its own field.
   */
  public static void injectLoginSubject(MainFragment instance,
      BehaviorSubject<Object> loginSubject) {
    instance.loginSubject = loginSubject;
  }
}
