/*
 * Builds and holds the app's dependency graph with Dagger. There is one application-level graph,
 * plus a subcomponent per activity and per fragment that injects members into Android classes.
 * initialize wires every application-wide provider once, in dependency order. Most providers are
 * wrapped in DoubleCheck, so each hands out one shared instance: the network APIs, the
 * repositories, the Rx subjects and the Authenticator. The few left bare create a new object per
 * request. The App enters through Builder.seedInstance, and inject(App) gives it a dispatching
 * injector mapping MainActivity and SmartCaptureActivity to their subcomponent builders. Those
 * subcomponents resolve fragments the same way and read the root's providers directly, so every
 * level shares the same singletons and the same ViewModelFactory.
 */
package de.bradatra.app;

import android.app.Activity;
import android.app.Fragment;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ContentProvider;

import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableMap;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerAppCompatDialogFragment_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import de.bradatra.app.api.AccessDataApi;
import de.bradatra.app.api.ConnectionTestApi;
import de.bradatra.app.api.InvoiceApi;
import de.bradatra.app.api.KeyCloakApi;
import de.bradatra.app.api.MailboxApi;
import de.bradatra.app.api.SickLeaveApi;
import de.bradatra.app.api.UserDataApi;
import de.bradatra.app.auth.AuthInterceptor;
import de.bradatra.app.auth.Authenticator;
import de.bradatra.app.auth.DracoonAuthInterceptor;
import de.bradatra.app.changeaddress.ChangeAddressActionProcessorHolder_Factory;
import de.bradatra.app.changeaddress.ChangeAddressFragment;
import de.bradatra.app.changeaddress.ChangeAddressFragmentModule_ProvideViewModelFactory;
import de.bradatra.app.changeaddress.ChangeAddressFragment_MembersInjector;
import de.bradatra.app.changeaddress.ChangeAddressViewModel;
import de.bradatra.app.changeaddress.ChangeAddressViewModel_Factory;
import de.bradatra.app.changeemail.ChangeEmailActionProcessorHolder_Factory;
import de.bradatra.app.changeemail.ChangeEmailFragment;
import de.bradatra.app.changeemail.ChangeEmailFragmentModule_ProvideViewModelFactory;
import de.bradatra.app.changeemail.ChangeEmailFragment_MembersInjector;
import de.bradatra.app.changeemail.ChangeEmailViewModel;
import de.bradatra.app.changeemail.ChangeEmailViewModel_Factory;
import de.bradatra.app.changephonenumber.changelandlinenumber.ChangeLandlineNumberActionProcessorHolder;
import de.bradatra.app.changephonenumber.changelandlinenumber.ChangeLandlineNumberActionProcessorHolder_Factory;
import de.bradatra.app.changephonenumber.changelandlinenumber.ChangeLandlineNumberFragment;
import de.bradatra.app.changephonenumber.changelandlinenumber.ChangeLandlineNumberFragmentModule_ProvideChangeLandlineViewModelFactory;
import de.bradatra.app.changephonenumber.changelandlinenumber.ChangeLandlineNumberFragment_MembersInjector;
import de.bradatra.app.changephonenumber.changelandlinenumber.ChangeLandlineNumberViewModel;
import de.bradatra.app.changephonenumber.changelandlinenumber.ChangeLandlineNumberViewModel_Factory;
import de.bradatra.app.changephonenumber.changemobilenumber.ChangeMobileNumberActionProcessorHolder;
import de.bradatra.app.changephonenumber.changemobilenumber.ChangeMobileNumberActionProcessorHolder_Factory;
import de.bradatra.app.changephonenumber.changemobilenumber.ChangeMobileNumberFragment;
import de.bradatra.app.changephonenumber.changemobilenumber.ChangeMobileNumberFragmentModule_ProvideChangeMobileNumberViewModelFactory;
import de.bradatra.app.changephonenumber.changemobilenumber.ChangeMobileNumberFragment_MembersInjector;
import de.bradatra.app.changephonenumber.changemobilenumber.ChangeMobileNumberViewModel;
import de.bradatra.app.changephonenumber.changemobilenumber.ChangeMobileNumberViewModel_Factory;
import de.bradatra.app.contact.ContactFragment;
import de.bradatra.app.data.NullOrEmptyConverterFactory;
import de.bradatra.app.data.source.AccessDataRepository;
import de.bradatra.app.data.source.AccessDataRepository_Factory;
import de.bradatra.app.data.source.ConnectionTestRepository;
import de.bradatra.app.data.source.ConnectionTestRepository_Factory;
import de.bradatra.app.data.source.InvoiceRepository;
import de.bradatra.app.data.source.InvoiceRepository_Factory;
import de.bradatra.app.data.source.KeyCloakRepository;
import de.bradatra.app.data.source.KeyCloakRepository_Factory;
import de.bradatra.app.data.source.MailboxDataSource;
import de.bradatra.app.data.source.MailboxRepository_Factory;
import de.bradatra.app.data.source.SickLeaveRepository;
import de.bradatra.app.data.source.SickLeaveRepository_Factory;
import de.bradatra.app.data.source.UserRepository;
import de.bradatra.app.data.source.UserRepository_Factory;
import de.bradatra.app.data.source.remote.AccessDataRemoteDataSource;
import de.bradatra.app.data.source.remote.AccessDataRemoteDataSource_Factory;
import de.bradatra.app.data.source.remote.ConnectionTestRemoteDataSource;
import de.bradatra.app.data.source.remote.ConnectionTestRemoteDataSource_Factory;
import de.bradatra.app.data.source.remote.InvoiceRemoteDataSource;
import de.bradatra.app.data.source.remote.InvoiceRemoteDataSource_Factory;
import de.bradatra.app.data.source.remote.KeyCloakRemoteDataSource;
import de.bradatra.app.data.source.remote.KeyCloakRemoteDataSource_Factory;
import de.bradatra.app.data.source.remote.MailboxRemoteDataSource;
import de.bradatra.app.data.source.remote.MailboxRemoteDataSource_Factory;
import de.bradatra.app.data.source.remote.SickLeaveRemoteDataSource;
import de.bradatra.app.data.source.remote.SickLeaveRemoteDataSource_Factory;
import de.bradatra.app.data.source.remote.UserRemoteDataSource;
import de.bradatra.app.data.source.remote.UserRemoteDataSource_Factory;
import de.bradatra.app.dataprotection.DataProtectionFragment;
import de.bradatra.app.deleteregistration.DeleteRegistrationFragment;
import de.bradatra.app.deleteregistration.DeleteRegistrationFragment_MembersInjector;
import de.bradatra.app.exceptions.CustomError;
import de.bradatra.app.help.HelpFragment;
import de.bradatra.app.imprint.ImprintFragment;
import de.bradatra.app.login.LoggingInDialogFragment;
import de.bradatra.app.login.LoginActionProcessorHolder_Factory;
import de.bradatra.app.login.LoginFragment;
import de.bradatra.app.login.LoginFragmentModule_ProvideViewModelFactory;
import de.bradatra.app.login.LoginFragment_MembersInjector;
import de.bradatra.app.login.LoginViewModel;
import de.bradatra.app.login.LoginViewModel_Factory;
import de.bradatra.app.loginconfirmation.LoginConfirmationActionProcessorHolder_Factory;
import de.bradatra.app.loginconfirmation.LoginConfirmationFragment;
import de.bradatra.app.loginconfirmation.LoginConfirmationFragmentModule_ProvideViewModelFactory;
import de.bradatra.app.loginconfirmation.LoginConfirmationFragment_MembersInjector;
import de.bradatra.app.loginconfirmation.LoginConfirmationViewModel;
import de.bradatra.app.loginconfirmation.LoginConfirmationViewModel_Factory;
import de.bradatra.app.mailbox.MailboxActionProcessorHolder_Factory;
import de.bradatra.app.mailbox.MailboxViewModel;
import de.bradatra.app.mailbox.MailboxViewModel_Factory;
import de.bradatra.app.mailbox.MailboxWelcomeFragment;
import de.bradatra.app.mailbox.dracoon.DracoonCredentialsHolder;
import de.bradatra.app.mailbox.mailbox.MailboxFragment;
import de.bradatra.app.mailbox.mailbox.MailboxFragmentModule_ProvideMailboxViewModelFactory;
import de.bradatra.app.mailbox.mailbox.MailboxFragment_MembersInjector;
import de.bradatra.app.mailbox.pdfdetailview.PDFDetailFragment;
import de.bradatra.app.mailbox.pdfdetailview.PDFDetailFragmentModule_ProvideMailboxViewModelFactory;
import de.bradatra.app.mailbox.pdfdetailview.PDFDetailFragment_MembersInjector;
import de.bradatra.app.main.MainActionProcessorHolder_Factory;
import de.bradatra.app.main.MainActivity;
import de.bradatra.app.main.MainActivityModule_ChangeAddressFragmentInjector;
import de.bradatra.app.main.MainActivityModule_ChangeEmailFragmentInjector;
import de.bradatra.app.main.MainActivityModule_ChangeLandlineNumberFragmentInjector;
import de.bradatra.app.main.MainActivityModule_ChangeMobileNumberFragmentInjector;
import de.bradatra.app.main.MainActivityModule_ConfirmationDialogFragmentInjector;
import de.bradatra.app.main.MainActivityModule_ContactFragmentInjector;
import de.bradatra.app.main.MainActivityModule_DataProtectionFragmentInjector;
import de.bradatra.app.main.MainActivityModule_DeleteRegistrationFragmentInjector;
import de.bradatra.app.main.MainActivityModule_HelpFragmentInjector;
import de.bradatra.app.main.MainActivityModule_ImprintFragmentInjector;
import de.bradatra.app.main.MainActivityModule_LoadingDialogFragmentInjector;
import de.bradatra.app.main.MainActivityModule_LoggingInDialogFragmentInjector;
import de.bradatra.app.main.MainActivityModule_LoginConfirmationFragmentInjector;
import de.bradatra.app.main.MainActivityModule_LoginFragmentInjector;
import de.bradatra.app.main.MainActivityModule_MailboxFragmentInjector;
import de.bradatra.app.main.MainActivityModule_MailboxWelcomeFragmentInjector;
import de.bradatra.app.main.MainActivityModule_MainFragmentInjector;
import de.bradatra.app.main.MainActivityModule_PdfDetailFragmentInjector;
import de.bradatra.app.main.MainActivityModule_ProfileFragmentInjector;
import de.bradatra.app.main.MainActivityModule_ProvideViewModelFactory;
import de.bradatra.app.main.MainActivityModule_RegistrationAccessDataFragmentInjector;
import de.bradatra.app.main.MainActivityModule_RegistrationAccountDataFragmentInjector;
import de.bradatra.app.main.MainActivityModule_RegistrationEmailFragmentInjector;
import de.bradatra.app.main.MainActivityModule_RegistrationPasswordFragmentInjector;
import de.bradatra.app.main.MainActivityModule_RegistrationPersonalDataFragmentInjector;
import de.bradatra.app.main.MainActivityModule_RegistrationWelcomeFragmentInjector;
import de.bradatra.app.main.MainActivityModule_SettingsFragmentInjector;
import de.bradatra.app.main.MainActivityModule_StartFragmentInjector;
import de.bradatra.app.main.MainActivityModule_UploadInvoiceGuidanceFragmentInjector;
import de.bradatra.app.main.MainActivityModule_UploadSickLeaveGuidanceFragmentInjector;
import de.bradatra.app.main.MainActivity_MembersInjector;
import de.bradatra.app.main.MainFragment;
import de.bradatra.app.main.MainFragmentModule_ProvideMainViewModelFactory;
import de.bradatra.app.main.MainFragmentModule_ProvideTiles$app_releaseFactory;
import de.bradatra.app.main.MainFragmentModule_ProvideTilesAdapter$app_releaseFactory;
import de.bradatra.app.main.MainFragment_MembersInjector;
import de.bradatra.app.main.MainViewModel;
import de.bradatra.app.main.MainViewModel_Factory;
import de.bradatra.app.main.Tile;
import de.bradatra.app.main.TilesAdapter;
import de.bradatra.app.profile.ProfileFragment;
import de.bradatra.app.registration.RegistrationActionProcessorHolder_Factory;
import de.bradatra.app.registration.RegistrationViewModel;
import de.bradatra.app.registration.RegistrationViewModel_Factory;
import de.bradatra.app.registration.RegistrationWelcomeFragment;
import de.bradatra.app.registration.accessdata.RegistrationAccessDataFragment;
import de.bradatra.app.registration.accessdata.RegistrationAccessDataFragment_MembersInjector;
import de.bradatra.app.registration.accountdata.RegistrationAccountDataFragment;
import de.bradatra.app.registration.accountdata.RegistrationAccountDataFragment_MembersInjector;
import de.bradatra.app.registration.email.RegistrationEmailFragment;
import de.bradatra.app.registration.email.RegistrationEmailFragment_MembersInjector;
import de.bradatra.app.registration.password.RegistrationPasswordFragment;
import de.bradatra.app.registration.password.RegistrationPasswordFragment_MembersInjector;
import de.bradatra.app.registration.personaldata.RegistrationPersonalDataFragment;
import de.bradatra.app.registration.personaldata.RegistrationPersonalDataFragment_MembersInjector;
import de.bradatra.app.settings.SettingsFragment;
import de.bradatra.app.smartcapture.SmartCaptureActivity;
import de.bradatra.app.smartcapture.SmartCaptureActivityModule_AdditionalInformationBankingFragmentInjector;
import de.bradatra.app.smartcapture.SmartCaptureActivityModule_AdditionalInformationFragmentInjector;
import de.bradatra.app.smartcapture.SmartCaptureActivityModule_AdditionalInformationMessageFragmentInjector;
import de.bradatra.app.smartcapture.SmartCaptureActivityModule_AdditionalInformationPhoneNumberFragmentInjector;
import de.bradatra.app.smartcapture.SmartCaptureActivityModule_ConfirmationDialogFragmentInjector;
import de.bradatra.app.smartcapture.SmartCaptureActivityModule_DocumentFragmentInjector;
import de.bradatra.app.smartcapture.SmartCaptureActivity_MembersInjector;
import de.bradatra.app.smartcapture.SmartCaptureHelpers;
import de.bradatra.app.smartcapture.SmartCaptureHelpers_Factory;
import de.bradatra.app.smartcapture.SmartCaptureManager;
import de.bradatra.app.start.StartFragment;
import de.bradatra.app.uploadinvoice.DocumentActionProcessorHolder_Factory;
import de.bradatra.app.uploadinvoice.DocumentFragment;
import de.bradatra.app.uploadinvoice.DocumentFragmentModule_ProvideViewModelFactory;
import de.bradatra.app.uploadinvoice.DocumentFragment_MembersInjector;
import de.bradatra.app.uploadinvoice.DocumentViewModel;
import de.bradatra.app.uploadinvoice.DocumentViewModel_Factory;
import de.bradatra.app.uploadinvoice.UploadInvoiceGuidanceFragment;
import de.bradatra.app.uploadinvoice.UploadInvoiceGuidanceFragment_MembersInjector;
import de.bradatra.app.uploadinvoice.UploadInvoiceWorkflowActionHandler;
import de.bradatra.app.uploadinvoice.additional_info.AdditionalInformationFragment;
import de.bradatra.app.uploadinvoice.additional_info.AdditionalInformationFragmentModule_ProvideAdditionalInformationViewModelFactory;
import de.bradatra.app.uploadinvoice.additional_info.AdditionalInformationFragment_MembersInjector;
import de.bradatra.app.uploadinvoice.additional_info.banking.AdditionalInformationBankingFragment;
import de.bradatra.app.uploadinvoice.additional_info.banking.AdditionalInformationBankingFragmentModule_ProvideAdditionalInformationViewModelFactory;
import de.bradatra.app.uploadinvoice.additional_info.banking.AdditionalInformationBankingFragment_MembersInjector;
import de.bradatra.app.uploadinvoice.additional_info.message.AdditionalInformationMessageFragment;
import de.bradatra.app.uploadinvoice.additional_info.message.AdditionalInformationMessageFragmentModule_ProvideAdditionalInformationViewModelFactory;
import de.bradatra.app.uploadinvoice.additional_info.message.AdditionalInformationMessageFragment_MembersInjector;
import de.bradatra.app.uploadinvoice.additional_info.phone_number.AdditionalInformationPhoneNumberFragment;
import de.bradatra.app.uploadinvoice.additional_info.phone_number.AdditionalInformationPhoneNumberFragmentModule_ProvideAdditionalInformationViewModelFactory;
import de.bradatra.app.uploadinvoice.additional_info.phone_number.AdditionalInformationPhoneNumberFragment_MembersInjector;
import de.bradatra.app.uploadsickleave.UploadSickLeaveGuidanceFragment;
import de.bradatra.app.uploadsickleave.UploadSickLeaveGuidanceFragment_MembersInjector;
import de.bradatra.app.uploadsickleave.UploadSickLeaveWorkflowActionHandler;
import de.bradatra.app.util.FileProvider;
import de.bradatra.app.util.schedulers.SchedulerProvider;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

import java.util.List;
import java.util.Map;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Root component. Every application-wide Provider is kept as a field so the activity and fragment
 * subcomponents, which are inner classes, can read them without passing anything down. Instances
 * come only through builder(). The private constructor runs initialize exactly once, and no code
 * here reassigns the fields afterwards.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * A field typed as a concrete *_Factory is unscoped: each get() builds a new object. For
   * example, asking for a ChangeAddressViewModel builds a fresh ChangeAddressActionProcessorHolder
   * from the shared UserRepository and SchedulerProvider, then a fresh view model around it.
   */
  private ChangeAddressActionProcessorHolder_Factory changeAddressActionProcessorHolderProvider;

  private ChangeAddressViewModel_Factory changeAddressViewModelProvider;

  private ChangeEmailActionProcessorHolder_Factory changeEmailActionProcessorHolderProvider;

  private ChangeEmailViewModel_Factory changeEmailViewModelProvider;

  private DocumentActionProcessorHolder_Factory documentActionProcessorHolderProvider;

  private DocumentViewModel_Factory documentViewModelProvider;

  /**
   * One Authenticator for the whole app. It is handed to MainActivity, LoginFragment,
   * RegistrationPasswordFragment, MainFragment, DeleteRegistrationFragment,
   * LoginConfirmationFragment, UserRemoteDataSource and the document and sick-leave handlers. Its
   * factory captures nineteen providers, so all of them must be assigned before this one.
   */
  private Provider<Authenticator> provideAuthenticatorProvider;

  /**
   * initialize wraps every subject provider in DoubleCheck, so each yields one subject for the
   * component's lifetime. Whatever emits into a subject and every fragment or activity that
   * observes it meet on the same instance. A BehaviorSubject replays its latest item to each new
   * subscriber, so an observer that subscribes after an emission still receives the most recent
   * value.
   */
  private Provider<BehaviorSubject<Object>> provideActivationBehaviourSubjectProvider;

  private Provider<BehaviorSubject<String>> provideDracoonTokenBehaviourSubjectProvider;

  private Provider<BehaviorSubject<Integer>> providePinCounterBehaviourSubjectProvider;

  private Provider<BehaviorSubject<CustomError>> provideActivationErrorSubjectProvider;

  private Provider<BehaviorSubject<CustomError>> provideDeactivationErrorSubjectProvider;

  private Provider<BehaviorSubject<CustomError>> provideGeneralErrorSubjectProvider;

  private Provider<BehaviorSubject<CustomError>> provideLogoutErrorSubjectProvider;

  private Provider<BehaviorSubject<Object>> provideFinishActivitiesSubjectProvider;

  private Provider<BehaviorSubject<Object>> provideDeactivationBehaviourSubjectProvider;

  private Provider<BehaviorSubject<CustomError>> provideLoginErrorSubjectProvider;

  private Provider<BehaviorSubject<CustomError>> provideLoginConfirmationErrorSubjectProvider;

  private Provider<BehaviorSubject<Object>> provideLoginBehaviourSubjectProvider;

  private Provider<BehaviorSubject<String>> provideLoginConfirmationBehaviourSubjectProvider;

  private Provider<BehaviorSubject<String>> provideTokenBehaviourSubjectProvider;

  /**
   * This is a PublishSubject, not a BehaviorSubject. A subscriber receives only the items emitted
   * after it subscribes; nothing is replayed to it. It is passed only to the Authenticator.
   */
  private Provider<PublishSubject<Object>> provideSecureSequenceBehaviourSubjectProvider;

  private Provider<BehaviorSubject<Integer>> provideIsActivatedBehaviourSubjectProvider;

  private Provider<BehaviorSubject<Object>> provideLoginConfirmedSubjectProvider;

  private Provider<BehaviorSubject<String>> provideDocumentIdBehaviourSubjectProvider;

  private Provider<BehaviorSubject<Boolean>> provideIsInBackgroundBehaviourSubjectProvider;

  /**
   * Built on its first get(), which injectApp performs. It receives the same is-in-background
   * subject instance that the Authenticator gets.
   */
  private Provider<LifecycleListener> provideLifeCycleListenerProvider;

  private Provider<SchedulerProvider> provideSchedulerProvider;

  private Provider<FileProvider> provideFileProvider;

  private Provider<SmartCaptureManager> provideSmartCaptureManagerProvider;

  private Provider<AuthInterceptor> provideAuthInterceptorProvider;

  private Provider<NullOrEmptyConverterFactory> provideNullOrEmptyConverterFactoryProvider;

  /**
   * One Retrofit, configured with the token AuthInterceptor and the NullOrEmptyConverterFactory,
   * backs the KeyCloak, user data, invoice, access data and sick notes APIs. The mailbox and
   * connection test APIs are not built from it.
   */
  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<MailboxApi> provideMailboxApiProvider;

  private Provider<DracoonAuthInterceptor> provideDracoonAuthInterceptorProvider;

  private Provider<InvoiceApi> provideInvoicesApiProvider;

  private Provider<KeyCloakApi> provideKeyCloakApiProvider;

  private Provider<UserDataApi> provideUserDataApiProvider;

  private Provider<ConnectionTestApi> provideConnectionTestApiProvider;

  private Provider<MailboxRemoteDataSource> mailboxRemoteDataSourceProvider;

  /**
   * Kept as the bare factory because provideMailboxDataSourceProvider wraps it. Calling this
   * field's get() directly would return a new repository each time. The wrapped provider returns a
   * single one.
   */
  private MailboxRepository_Factory mailboxRepositoryProvider;

  /**
   * Single MailboxDataSource shared by the main and mailbox action processor holders, so both work
   * against the same repository object.
   */
  private Provider<MailboxDataSource> provideMailboxDataSourceProvider;

  private MainActionProcessorHolder_Factory mainActionProcessorHolderProvider;

  private MainViewModel_Factory mainViewModelProvider;

  /**
   * Maps each ViewModel class to a Provider that creates it; ViewModelFactory looks up the
   * requested class here. Adding a view model means adding a factory field, creating it in
   * initialize and adding a put call with a matching expected size.
   */
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

  /**
   * One ViewModelFactory for the app. Every view model module below receives this provider
   * together with an owner, either the activity or the fragment being injected.
   */
  private Provider<ViewModelFactory> viewModelFactoryProvider;

  private Provider<SmartCaptureHelpers> smartCaptureHelpersProvider;

  private Provider<InvoiceRemoteDataSource> invoiceRemoteDataSourceProvider;

  private Provider<InvoiceRepository> invoiceRepositoryProvider;

  private Provider<SickLeaveApi> provideSickNotesApiProvider;

  private Provider<SickLeaveRemoteDataSource> sickLeaveRemoteDataSourceProvider;

  private Provider<SickLeaveRepository> sickLeaveRepositoryProvider;

  private Provider<PublishSubject<DracoonCredentialsHolder>> provideDracoonCredentialHolderSubjectProvider;

  /**
   * Not memoized: each get() returns a new MainActivitySubcomponentBuilder. Every MainActivity
   * that gets injected therefore has its own subcomponent and its own activity-scoped
   * RegistrationViewModel.
   */
  private Provider<AppModule_MainActivityInjector.MainActivitySubcomponent.Builder> mainActivitySubcomponentBuilderProvider;

  private Provider<AppModule_SmartCaptureActivityInjector.SmartCaptureActivitySubcomponent.Builder> smartCaptureActivitySubcomponentBuilderProvider;

  private Provider<AccessDataApi> provideAccessDataApiProvider;

  private Provider<AccessDataRemoteDataSource> accessDataRemoteDataSourceProvider;

  private Provider<AccessDataRepository> accessDataRepositoryProvider;

  private RegistrationActionProcessorHolder_Factory registrationActionProcessorHolderProvider;

  private RegistrationViewModel_Factory registrationViewModelProvider;

  /**
   * Wraps the App instance handed to the Builder. Only the file provider and the smart capture
   * manager are built from it.
   */
  private Provider<App> seedInstanceProvider;

  private Provider<ChangeLandlineNumberActionProcessorHolder> changeLandlineNumberActionProcessorHolderProvider;

  private ChangeLandlineNumberViewModel_Factory changeLandlineNumberViewModelProvider;

  private Provider<ChangeMobileNumberActionProcessorHolder> changeMobileNumberActionProcessorHolderProvider;

  private ChangeMobileNumberViewModel_Factory changeMobileNumberViewModelProvider;

  private Provider<ConnectionTestRemoteDataSource> connectionTestRemoteDataSourceProvider;

  private Provider<ConnectionTestRepository> connectionTestRepositoryProvider;

  private LoginActionProcessorHolder_Factory loginActionProcessorHolderProvider;

  private LoginViewModel_Factory loginViewModelProvider;

  private LoginConfirmationViewModel_Factory loginConfirmationViewModelProvider;

  private MailboxActionProcessorHolder_Factory mailboxActionProcessorHolderProvider;

  private MailboxViewModel_Factory mailboxViewModelProvider;

  private Provider<KeyCloakRemoteDataSource> keyCloakRemoteDataSourceProvider;

  private Provider<KeyCloakRepository> keyCloakRepositoryProvider;

  private Provider<UserRemoteDataSource> userRemoteDataSourceProvider;

  private Provider<UserRepository> userRepositoryProvider;

  /**
   * Only Builder.build calls this, after it has checked that the App instance is set.
   */
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Builds a fresh two-entry map on every call, keyed by activity class. Each value yields a new
   * subcomponent builder on get(). ImmutableMap.of rejects duplicate keys, so each activity class
   * can appear only once.
   */
  private Map<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>> getMapOfClassOfAndProviderOfFactoryOf() {
    return ImmutableMap.<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>of(MainActivity.class, (Provider) mainActivitySubcomponentBuilderProvider, SmartCaptureActivity.class, (Provider) smartCaptureActivitySubcomponentBuilderProvider);
  }

  /**
   * Returns a new DispatchingAndroidInjector on each call. It looks up the exact runtime class of
   * the activity being injected. Example: injecting a MainActivity calls
   * mainActivitySubcomponentBuilderProvider.get(), which yields a new builder; the builder is
   * seeded with the activity and built into a MainActivitySubcomponentImpl whose inject sets the
   * activity's fields. A class not among the two keys, such as a subclass of MainActivity, has no
   * entry.
   */
  private DispatchingAndroidInjector<Activity> getDispatchingAndroidInjectorOfActivity() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
  }

  /**
   * The map is empty, so this injector has no factory for any broadcast receiver. The same holds
   * for the framework fragment, service and content provider injectors below.
   */
  private DispatchingAndroidInjector<BroadcastReceiver> getDispatchingAndroidInjectorOfBroadcastReceiver() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(ImmutableMap.<Class<? extends BroadcastReceiver>, Provider<AndroidInjector.Factory<? extends BroadcastReceiver>>>of());
  }

  /**
   * Covers the framework android.app.Fragment, not the androidx type that the activity
   * subcomponents handle. MainActivity also receives this empty injector as its framework fragment
   * injector.
   */
  private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(ImmutableMap.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>of());
  }

  private DispatchingAndroidInjector<Service> getDispatchingAndroidInjectorOfService() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(ImmutableMap.<Class<? extends Service>, Provider<AndroidInjector.Factory<? extends Service>>>of());
  }

  private DispatchingAndroidInjector<ContentProvider> getDispatchingAndroidInjectorOfContentProvider() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(ImmutableMap.<Class<? extends ContentProvider>, Provider<AndroidInjector.Factory<? extends ContentProvider>>>of());
  }

  /**
   * Wires the application-wide providers once, and the order of these lines is a requirement. Each
   * create(...) stores the provider objects passed to it, so a field read before its own
   * assignment would be captured as null and fail only later, on the first get(). Nothing is
   * constructed here: DoubleCheck and the factories defer building until the first get().
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Each get() on these anonymous providers returns a new builder. The dispatching activity
    // injector calls get() once per activity it injects, then seeds and builds what it receives.
    this.mainActivitySubcomponentBuilderProvider = new Provider<AppModule_MainActivityInjector.MainActivitySubcomponent.Builder>() {
      @Override
      public AppModule_MainActivityInjector.MainActivitySubcomponent.Builder get() {
        return new MainActivitySubcomponentBuilder();
      }
    };
    this.smartCaptureActivitySubcomponentBuilderProvider = new Provider<AppModule_SmartCaptureActivityInjector.SmartCaptureActivitySubcomponent.Builder>() {
      @Override
      public AppModule_SmartCaptureActivityInjector.SmartCaptureActivitySubcomponent.Builder get() {
        return new SmartCaptureActivitySubcomponentBuilder();
      }
    };
    // Created first because the lifecycle listener on the next line captures it, and the
    // Authenticator further down does too.
    this.provideIsInBackgroundBehaviourSubjectProvider = DoubleCheck.provider(AppModule_ProvideIsInBackgroundBehaviourSubjectFactory.create());
    this.provideLifeCycleListenerProvider = DoubleCheck.provider(AppModule_ProvideLifeCycleListenerFactory.create(provideIsInBackgroundBehaviourSubjectProvider));
    // One SchedulerProvider for the app. Every action processor holder built here takes it, except
    // the login confirmation holder, whose factory has no inputs.
    this.provideSchedulerProvider = DoubleCheck.provider(AppModule_ProvideSchedulerProviderFactory.create());
    // From here through the token subject, each provider is created with no inputs. None of them
    // depends on another, so their order among themselves is free; they only have to precede the
    // Authenticator and the auth interceptor.
    this.provideActivationBehaviourSubjectProvider = DoubleCheck.provider(AppModule_ProvideActivationBehaviourSubjectFactory.create());
    this.providePinCounterBehaviourSubjectProvider = DoubleCheck.provider(AppModule_ProvidePinCounterBehaviourSubjectFactory.create());
    this.provideDeactivationBehaviourSubjectProvider = DoubleCheck.provider(AppModule_ProvideDeactivationBehaviourSubjectFactory.create());
    this.provideLoginBehaviourSubjectProvider = DoubleCheck.provider(AppModule_ProvideLoginBehaviourSubjectFactory.create());
    this.provideSecureSequenceBehaviourSubjectProvider = DoubleCheck.provider(AppModule_ProvideSecureSequenceBehaviourSubjectFactory.create());
    this.provideIsActivatedBehaviourSubjectProvider = DoubleCheck.provider(AppModule_ProvideIsActivatedBehaviourSubjectFactory.create());
    this.provideActivationErrorSubjectProvider = DoubleCheck.provider(AppModule_ProvideActivationErrorSubjectFactory.create());
    this.provideDeactivationErrorSubjectProvider = DoubleCheck.provider(AppModule_ProvideDeactivationErrorSubjectFactory.create());
    this.provideLoginErrorSubjectProvider = DoubleCheck.provider(AppModule_ProvideLoginErrorSubjectFactory.create());
    this.provideLogoutErrorSubjectProvider = DoubleCheck.provider(AppModule_ProvideLogoutErrorSubjectFactory.create());
    this.provideGeneralErrorSubjectProvider = DoubleCheck.provider(AppModule_ProvideGeneralErrorSubjectFactory.create());
    this.provideFinishActivitiesSubjectProvider = DoubleCheck.provider(AppModule_ProvideFinishActivitiesSubjectFactory.create());
    this.provideTokenBehaviourSubjectProvider = DoubleCheck.provider(AppModule_ProvideTokenBehaviourSubjectFactory.create());
    // The auth interceptor and the Authenticator receive the same token subject instance, so a
    // value one of them emits is the value the other reads.
    this.provideAuthInterceptorProvider = DoubleCheck.provider(AppModule_ProvideAuthInterceptorFactory.create(provideTokenBehaviourSubjectProvider));
    this.provideNullOrEmptyConverterFactoryProvider = DoubleCheck.provider(AppModule_ProvideNullOrEmptyConverterFactoryFactory.create());
    // Must follow both the interceptor and the converter assignments, because this factory
    // captures both providers.
    this.provideRetrofitProvider = DoubleCheck.provider(AppModule_ProvideRetrofitFactory.create(provideAuthInterceptorProvider, provideNullOrEmptyConverterFactoryProvider));
    // The KeyCloak chain (API, remote source, repository) is wired before the Authenticator
    // because the repository is one of the Authenticator's inputs. It also follows Retrofit, which
    // the API is built from.
    this.provideKeyCloakApiProvider = DoubleCheck.provider(AppModule_ProvideKeyCloakApiFactory.create(provideRetrofitProvider));
    this.keyCloakRemoteDataSourceProvider = DoubleCheck.provider(KeyCloakRemoteDataSource_Factory.create(provideKeyCloakApiProvider));
    this.keyCloakRepositoryProvider = DoubleCheck.provider(KeyCloakRepository_Factory.create(keyCloakRemoteDataSourceProvider));
    this.provideDocumentIdBehaviourSubjectProvider = DoubleCheck.provider(AppModule_ProvideDocumentIdBehaviourSubjectFactory.create());
    this.provideLoginConfirmationBehaviourSubjectProvider = DoubleCheck.provider(AppModule_ProvideLoginConfirmationBehaviourSubjectFactory.create());
    this.provideLoginConfirmedSubjectProvider = DoubleCheck.provider(AppModule_ProvideLoginConfirmedSubjectFactory.create());
    this.provideLoginConfirmationErrorSubjectProvider = DoubleCheck.provider(AppModule_ProvideLoginConfirmationErrorSubjectFactory.create());
    // Nineteen providers are passed in a fixed positional order that must match the factory's
    // parameters. Swapping two of the same type, such as two BehaviorSubject<CustomError> error
    // subjects, would still compile but feed the wrong stream. The raw cast passes the KeyCloak
    // repository provider without a generic type check.
    this.provideAuthenticatorProvider = DoubleCheck.provider(AppModule_ProvideAuthenticatorFactory.create(provideActivationBehaviourSubjectProvider, providePinCounterBehaviourSubjectProvider, provideDeactivationBehaviourSubjectProvider, provideLoginBehaviourSubjectProvider, provideSecureSequenceBehaviourSubjectProvider, provideIsActivatedBehaviourSubjectProvider, provideIsInBackgroundBehaviourSubjectProvider, provideActivationErrorSubjectProvider, provideDeactivationErrorSubjectProvider, provideLoginErrorSubjectProvider, provideLogoutErrorSubjectProvider, provideGeneralErrorSubjectProvider, provideFinishActivitiesSubjectProvider, provideTokenBehaviourSubjectProvider, (Provider) keyCloakRepositoryProvider, provideDocumentIdBehaviourSubjectProvider, provideLoginConfirmationBehaviourSubjectProvider, provideLoginConfirmedSubjectProvider, provideLoginConfirmationErrorSubjectProvider));
    // Mailbox calls use their own token subject and interceptor, separate from the token subject
    // the Authenticator and AuthInterceptor share.
    this.provideDracoonTokenBehaviourSubjectProvider = DoubleCheck.provider(AppModule_ProvideDracoonTokenBehaviourSubjectFactory.create());
    this.provideDracoonAuthInterceptorProvider = DoubleCheck.provider(AppModule_ProvideDracoonAuthInterceptorFactory.create(provideDracoonTokenBehaviourSubjectProvider));
    // The mailbox API is built from the Dracoon interceptor and the shared converter, not from the
    // shared Retrofit, so mailbox requests carry a different authorization setup.
    this.provideMailboxApiProvider = DoubleCheck.provider(AppModule_ProvideMailboxApiFactory.create(provideDracoonAuthInterceptorProvider, provideNullOrEmptyConverterFactoryProvider));
    this.mailboxRemoteDataSourceProvider = DoubleCheck.provider(MailboxRemoteDataSource_Factory.create(provideMailboxApiProvider));
    // Left unscoped here and memoized on the next line under the MailboxDataSource type.
    // Everything that asks for MailboxDataSource therefore shares one repository. The raw cast on
    // the next line lets the repository factory stand for that provider type.
    this.mailboxRepositoryProvider = MailboxRepository_Factory.create(mailboxRemoteDataSourceProvider);
    this.provideMailboxDataSourceProvider = DoubleCheck.provider((Provider) mailboxRepositoryProvider);
    // The main and mailbox holders both read the single data source above. Their own factories are
    // unscoped, so each view model request builds a new holder.
    this.mainActionProcessorHolderProvider = MainActionProcessorHolder_Factory.create(provideSchedulerProvider, provideMailboxDataSourceProvider);
    this.mainViewModelProvider = MainViewModel_Factory.create(mainActionProcessorHolderProvider);
    this.provideUserDataApiProvider = DoubleCheck.provider(AppModule_ProvideUserDataApiFactory.create(provideRetrofitProvider));
    // The user remote source takes the Authenticator as well as the API, so this line must come
    // after the Authenticator assignment.
    this.userRemoteDataSourceProvider = DoubleCheck.provider(UserRemoteDataSource_Factory.create(provideAuthenticatorProvider, provideUserDataApiProvider));
    this.userRepositoryProvider = DoubleCheck.provider(UserRepository_Factory.create(userRemoteDataSourceProvider));
    // The address, email, landline and mobile holders all take the single UserRepository, passed
    // through a raw cast.
    this.changeAddressActionProcessorHolderProvider = ChangeAddressActionProcessorHolder_Factory.create((Provider) userRepositoryProvider, provideSchedulerProvider);
    this.changeAddressViewModelProvider = ChangeAddressViewModel_Factory.create(changeAddressActionProcessorHolderProvider);
    this.changeEmailActionProcessorHolderProvider = ChangeEmailActionProcessorHolder_Factory.create((Provider) userRepositoryProvider, provideSchedulerProvider);
    this.changeEmailViewModelProvider = ChangeEmailViewModel_Factory.create(changeEmailActionProcessorHolderProvider);
    // The App instance enters the graph only here, so every provider that depends on it must be
    // created after this line.
    this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
    this.provideFileProvider = DoubleCheck.provider(AppModule_ProvideFileProviderFactory.create(seedInstanceProvider));
    // The smart capture manager takes the App and the is-activated subject. The same instance
    // reaches both upload guidance fragments, the sick-leave handler, the document holder, the
    // invoice handler and SmartCaptureActivity.
    this.provideSmartCaptureManagerProvider = DoubleCheck.provider(AppModule_ProvideSmartCaptureManagerFactory.create((Provider) seedInstanceProvider, provideIsActivatedBehaviourSubjectProvider));
    this.smartCaptureHelpersProvider = DoubleCheck.provider(SmartCaptureHelpers_Factory.create());
    this.provideInvoicesApiProvider = DoubleCheck.provider(AppModule_ProvideInvoicesApiFactory.create(provideRetrofitProvider));
    this.invoiceRemoteDataSourceProvider = DoubleCheck.provider(InvoiceRemoteDataSource_Factory.create(provideInvoicesApiProvider));
    this.invoiceRepositoryProvider = DoubleCheck.provider(InvoiceRepository_Factory.create(invoiceRemoteDataSourceProvider));
    // Takes seven inputs, all app-wide singletons, plus the invoice repository through a raw cast.
    // The holder itself is unscoped, so each DocumentViewModel the factory creates gets its own
    // holder wrapping those same services.
    this.documentActionProcessorHolderProvider = DocumentActionProcessorHolder_Factory.create(provideFileProvider, provideSmartCaptureManagerProvider, smartCaptureHelpersProvider, (Provider) invoiceRepositoryProvider, provideSchedulerProvider, provideAuthenticatorProvider, provideDocumentIdBehaviourSubjectProvider);
    this.documentViewModelProvider = DocumentViewModel_Factory.create(documentActionProcessorHolderProvider);
    // This holder and the mobile one are wrapped in DoubleCheck, unlike the address and email
    // holders. Every view model of each kind created through the factory therefore shares one
    // holder for the component's lifetime.
    this.changeLandlineNumberActionProcessorHolderProvider = DoubleCheck.provider(ChangeLandlineNumberActionProcessorHolder_Factory.create((Provider) userRepositoryProvider, provideSchedulerProvider));
    this.changeLandlineNumberViewModelProvider = ChangeLandlineNumberViewModel_Factory.create(changeLandlineNumberActionProcessorHolderProvider);
    this.changeMobileNumberActionProcessorHolderProvider = DoubleCheck.provider(ChangeMobileNumberActionProcessorHolder_Factory.create((Provider) userRepositoryProvider, provideSchedulerProvider));
    this.changeMobileNumberViewModelProvider = ChangeMobileNumberViewModel_Factory.create(changeMobileNumberActionProcessorHolderProvider);
    this.provideAccessDataApiProvider = DoubleCheck.provider(AppModule_ProvideAccessDataApiFactory.create(provideRetrofitProvider));
    this.accessDataRemoteDataSourceProvider = DoubleCheck.provider(AccessDataRemoteDataSource_Factory.create(provideAccessDataApiProvider));
    this.accessDataRepositoryProvider = DoubleCheck.provider(AccessDataRepository_Factory.create(accessDataRemoteDataSourceProvider));
    this.registrationActionProcessorHolderProvider = RegistrationActionProcessorHolder_Factory.create((Provider) accessDataRepositoryProvider, provideSchedulerProvider);
    this.registrationViewModelProvider = RegistrationViewModel_Factory.create(registrationActionProcessorHolderProvider);
    // The connection test API factory has no inputs, so it uses neither the shared Retrofit nor
    // any interceptor.
    this.provideConnectionTestApiProvider = DoubleCheck.provider(AppModule_ProvideConnectionTestApiFactory.create());
    this.connectionTestRemoteDataSourceProvider = DoubleCheck.provider(ConnectionTestRemoteDataSource_Factory.create(provideConnectionTestApiProvider));
    this.connectionTestRepositoryProvider = DoubleCheck.provider(ConnectionTestRepository_Factory.create(connectionTestRemoteDataSourceProvider));
    // The login holder depends only on the schedulers and the connection test repository; the
    // Authenticator is not among its inputs.
    this.loginActionProcessorHolderProvider = LoginActionProcessorHolder_Factory.create(provideSchedulerProvider, (Provider) connectionTestRepositoryProvider);
    this.loginViewModelProvider = LoginViewModel_Factory.create(loginActionProcessorHolderProvider);
    // The login confirmation holder factory has no inputs and is created inline. It gets no field
    // because nothing else refers to it.
    this.loginConfirmationViewModelProvider = LoginConfirmationViewModel_Factory.create(LoginConfirmationActionProcessorHolder_Factory.create());
    this.mailboxActionProcessorHolderProvider = MailboxActionProcessorHolder_Factory.create(provideSchedulerProvider, provideMailboxDataSourceProvider);
    this.mailboxViewModelProvider = MailboxViewModel_Factory.create(mailboxActionProcessorHolderProvider);
    // The expected size of 10 matches the ten put calls. Each value is an unscoped view model
    // factory. Example: looking up LoginViewModel.class calls loginViewModelProvider.get(), which
    // takes a new LoginActionProcessorHolder built from the shared SchedulerProvider and
    // ConnectionTestRepository and wraps it in a new LoginViewModel.
    this.mapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(10)
        .put(MainViewModel.class, (Provider) mainViewModelProvider)
        .put(ChangeAddressViewModel.class, (Provider) changeAddressViewModelProvider)
        .put(ChangeEmailViewModel.class, (Provider) changeEmailViewModelProvider)
        .put(DocumentViewModel.class, (Provider) documentViewModelProvider)
        .put(ChangeLandlineNumberViewModel.class, (Provider) changeLandlineNumberViewModelProvider)
        .put(ChangeMobileNumberViewModel.class, (Provider) changeMobileNumberViewModelProvider)
        .put(RegistrationViewModel.class, (Provider) registrationViewModelProvider)
        .put(LoginViewModel.class, (Provider) loginViewModelProvider)
        .put(LoginConfirmationViewModel.class, (Provider) loginConfirmationViewModelProvider)
        .put(MailboxViewModel.class, (Provider) mailboxViewModelProvider)
        .build();
    // Must come after the map assignment, which it captures. Every activity and fragment
    // subcomponent then reuses this single factory.
    this.viewModelFactoryProvider = DoubleCheck.provider(ViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));
    // Nothing else in initialize depends on the sick-leave chain. Only the sick-leave action
    // handler reads the repository, when a guidance fragment is injected.
    this.provideSickNotesApiProvider = DoubleCheck.provider(AppModule_ProvideSickNotesApiFactory.create(provideRetrofitProvider));
    this.sickLeaveRemoteDataSourceProvider = DoubleCheck.provider(SickLeaveRemoteDataSource_Factory.create(provideSickNotesApiProvider));
    this.sickLeaveRepositoryProvider = DoubleCheck.provider(SickLeaveRepository_Factory.create(sickLeaveRemoteDataSourceProvider));
    // A PublishSubject shared app-wide and handed only to MainFragment. A subscriber sees only the
    // credential holders emitted after it subscribes.
    this.provideDracoonCredentialHolderSubjectProvider = DoubleCheck.provider(AppModule_ProvideDracoonCredentialHolderSubjectFactory.create());
  }

  /**
   * Entry point for member injection of the App. The helper's return value exists only for
   * chaining and is ignored here.
   */
  @Override
  public void inject(App app) {
    injectApp(app);
  }

  /**
   * Sets the five dispatching injectors, then marks injection as done, then sets the lifecycle
   * listener. Only the activity injector has entries; the other four dispatch against empty maps.
   */
  @CanIgnoreReturnValue
  private App injectApp(App instance) {
    DaggerApplication_MembersInjector.injectActivityInjector(instance, getDispatchingAndroidInjectorOfActivity());
    DaggerApplication_MembersInjector.injectBroadcastReceiverInjector(instance, getDispatchingAndroidInjectorOfBroadcastReceiver());
    DaggerApplication_MembersInjector.injectFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
    DaggerApplication_MembersInjector.injectServiceInjector(instance, getDispatchingAndroidInjectorOfService());
    DaggerApplication_MembersInjector.injectContentProviderInjector(instance, getDispatchingAndroidInjectorOfContentProvider());
    // Tells the DaggerApplication base class that members have been injected, so it does not
    // inject itself a second time.
    DaggerApplication_MembersInjector.injectSetInjected(instance);
    // This is the first get() of the lifecycle listener, which creates it. Because it is
    // DoubleCheck-wrapped, any later request would receive this same instance.
    App_MembersInjector.injectLifecycleListener(instance, provideLifeCycleListenerProvider.get());
    return instance;
  }

  /**
   * Callers must call seedInstance with the App before build; otherwise build throws.
   */
  public static AppComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Collects the only required input, the App instance, and hands itself to the component
   * constructor.
   */
  private static final class Builder extends AppComponent.Builder {
    private App seedInstance;

    @Override
    public AppComponent build() {
      // Example: builder().build() without seedInstance throws IllegalStateException, with App's
      // canonical name followed by " must be set" as the message.
      if (seedInstance == null) {
        throw new IllegalStateException(App.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    @Override
    public void seedInstance(App application) {
      // Preconditions.checkNotNull throws NullPointerException at once on null. A null App is
      // therefore reported at this setter rather than deep inside initialize.
      this.seedInstance = Preconditions.checkNotNull(application);
    }
  }

  /**
   * Subcomponent for one MainActivity, created afresh for each injected activity. It holds builder
   * providers for 29 fragment types and one RegistrationViewModel that is scoped to this activity.
   * As an inner class it reads the root component's providers directly.
   */
  private final class MainActivitySubcomponentImpl implements AppModule_MainActivityInjector.MainActivitySubcomponent {
    /**
     * Wraps the MainActivity being injected. The registration view model below and the
     * MainFragment, MailboxFragment and PDFDetailFragment subcomponents pass it as the view model
     * owner.
     */
    private Provider<MainActivity> seedInstanceProvider;

    /**
     * Activity-scoped through DoubleCheck. The access data, account data, email, personal data and
     * password registration fragments of one activity all receive this same RegistrationViewModel.
     */
    private Provider<RegistrationViewModel> provideViewModelProvider;

    /**
     * Like the activity ones, each fragment builder provider below returns a new builder per
     * get(), so every injected fragment gets its own subcomponent.
     */
    private Provider<MainActivityModule_StartFragmentInjector.StartFragmentSubcomponent.Builder> startFragmentSubcomponentBuilderProvider;

    private Provider<MainActivityModule_RegistrationWelcomeFragmentInjector.RegistrationWelcomeFragmentSubcomponent.Builder> registrationWelcomeFragmentSubcomponentBuilderProvider;

    private Provider<MainActivityModule_RegistrationAccessDataFragmentInjector.RegistrationAccessDataFragmentSubcomponent.Builder> registrationAccessDataFragmentSubcomponentBuilderProvider;

    private Provider<MainActivityModule_RegistrationAccountDataFragmentInjector.RegistrationAccountDataFragmentSubcomponent.Builder> registrationAccountDataFragmentSubcomponentBuilderProvider;

    private Provider<MainActivityModule_RegistrationEmailFragmentInjector.RegistrationEmailFragmentSubcomponent.Builder> registrationEmailFragmentSubcomponentBuilderProvider;

    private Provider<MainActivityModule_RegistrationPersonalDataFragmentInjector.RegistrationPersonalDataFragmentSubcomponent.Builder> registrationPersonalDataFragmentSubcomponentBuilderProvider;

    private Provider<MainActivityModule_RegistrationPasswordFragmentInjector.RegistrationPasswordFragmentSubcomponent.Builder> registrationPasswordFragmentSubcomponentBuilderProvider;

    private Provider<MainActivityModule_LoginFragmentInjector.LoginFragmentSubcomponent.Builder> loginFragmentSubcomponentBuilderProvider;

    private Provider<MainActivityModule_UploadSickLeaveGuidanceFragmentInjector.UploadSickLeaveGuidanceFragmentSubcomponent.Builder> uploadSickLeaveGuidanceFragmentSubcomponentBuilderProvider;

    private Provider<MainActivityModule_ProfileFragmentInjector.ProfileFragmentSubcomponent.Builder> profileFragmentSubcomponentBuilderProvider;

    private Provider<MainActivityModule_ContactFragmentInjector.ContactFragmentSubcomponent.Builder> contactFragmentSubcomponentBuilderProvider;

    private Provider<MainActivityModule_HelpFragmentInjector.HelpFragmentSubcomponent.Builder> helpFragmentSubcomponentBuilderProvider;

    private Provider<MainActivityModule_SettingsFragmentInjector.SettingsFragmentSubcomponent.Builder> settingsFragmentSubcomponentBuilderProvider;

    private Provider<MainActivityModule_MainFragmentInjector.MainFragmentSubcomponent.Builder> mainFragmentSubcomponentBuilderProvider;

    private Provider<MainActivityModule_UploadInvoiceGuidanceFragmentInjector.UploadInvoiceGuidanceFragmentSubcomponent.Builder> uploadInvoiceGuidanceFragmentSubcomponentBuilderProvider;

    private Provider<MainActivityModule_ChangeAddressFragmentInjector.ChangeAddressFragmentSubcomponent.Builder> changeAddressFragmentSubcomponentBuilderProvider;

    private Provider<MainActivityModule_ChangeEmailFragmentInjector.ChangeEmailFragmentSubcomponent.Builder> changeEmailFragmentSubcomponentBuilderProvider;

    private Provider<MainActivityModule_ConfirmationDialogFragmentInjector.ConfirmationDialogFragmentSubcomponent.Builder> confirmationDialogFragmentSubcomponentBuilderProvider;

    private Provider<MainActivityModule_LoadingDialogFragmentInjector.LoadingDialogFragmentSubcomponent.Builder> loadingDialogFragmentSubcomponentBuilderProvider;

    private Provider<MainActivityModule_LoggingInDialogFragmentInjector.LoggingInDialogFragmentSubcomponent.Builder> loggingInDialogFragmentSubcomponentBuilderProvider;

    private Provider<MainActivityModule_ChangeMobileNumberFragmentInjector.ChangeMobileNumberFragmentSubcomponent.Builder> changeMobileNumberFragmentSubcomponentBuilderProvider;

    private Provider<MainActivityModule_ChangeLandlineNumberFragmentInjector.ChangeLandlineNumberFragmentSubcomponent.Builder> changeLandlineNumberFragmentSubcomponentBuilderProvider;

    private Provider<MainActivityModule_ImprintFragmentInjector.ImprintFragmentSubcomponent.Builder> imprintFragmentSubcomponentBuilderProvider;

    private Provider<MainActivityModule_DataProtectionFragmentInjector.DataProtectionFragmentSubcomponent.Builder> dataProtectionFragmentSubcomponentBuilderProvider;

    private Provider<MainActivityModule_DeleteRegistrationFragmentInjector.DeleteRegistrationFragmentSubcomponent.Builder> deleteRegistrationFragmentSubcomponentBuilderProvider;

    private Provider<MainActivityModule_LoginConfirmationFragmentInjector.LoginConfirmationFragmentSubcomponent.Builder> loginConfirmationFragmentSubcomponentBuilderProvider;

    private Provider<MainActivityModule_MailboxWelcomeFragmentInjector.MailboxWelcomeFragmentSubcomponent.Builder> mailboxWelcomeFragmentSubcomponentBuilderProvider;

    private Provider<MainActivityModule_MailboxFragmentInjector.MailboxFragmentSubcomponent.Builder> mailboxFragmentSubcomponentBuilderProvider;

    private Provider<MainActivityModule_PdfDetailFragmentInjector.PDFDetailFragmentSubcomponent.Builder> pDFDetailFragmentSubcomponentBuilderProvider;

    /**
     * Only MainActivitySubcomponentBuilder.build calls this, after checking that the activity was
     * seeded.
     */
    private MainActivitySubcomponentImpl(MainActivitySubcomponentBuilder builder) {

      initialize(builder);
    }

    /**
     * Maps each fragment class to its builder provider; the expected size of 29 matches the 29 put
     * calls. ImmutableMap.Builder.build throws IllegalArgumentException on a repeated key, and
     * lookup is by exact class. ConfirmationDialogFragment also appears in SmartCaptureActivity's
     * map with a different subcomponent; which one applies depends on which host's injector
     * dispatches the dialog.
     */
    private Map<Class<? extends androidx.fragment.app.Fragment>, Provider<AndroidInjector.Factory<? extends androidx.fragment.app.Fragment>>> getMapOfClassOfAndProviderOfFactoryOf() {
      return ImmutableMap.<Class<? extends androidx.fragment.app.Fragment>, Provider<AndroidInjector.Factory<? extends androidx.fragment.app.Fragment>>>builderWithExpectedSize(29).put(StartFragment.class, (Provider) startFragmentSubcomponentBuilderProvider).put(RegistrationWelcomeFragment.class, (Provider) registrationWelcomeFragmentSubcomponentBuilderProvider).put(RegistrationAccessDataFragment.class, (Provider) registrationAccessDataFragmentSubcomponentBuilderProvider).put(RegistrationAccountDataFragment.class, (Provider) registrationAccountDataFragmentSubcomponentBuilderProvider).put(RegistrationEmailFragment.class, (Provider) registrationEmailFragmentSubcomponentBuilderProvider).put(RegistrationPersonalDataFragment.class, (Provider) registrationPersonalDataFragmentSubcomponentBuilderProvider).put(RegistrationPasswordFragment.class, (Provider) registrationPasswordFragmentSubcomponentBuilderProvider).put(LoginFragment.class, (Provider) loginFragmentSubcomponentBuilderProvider).put(UploadSickLeaveGuidanceFragment.class, (Provider) uploadSickLeaveGuidanceFragmentSubcomponentBuilderProvider).put(ProfileFragment.class, (Provider) profileFragmentSubcomponentBuilderProvider).put(ContactFragment.class, (Provider) contactFragmentSubcomponentBuilderProvider).put(HelpFragment.class, (Provider) helpFragmentSubcomponentBuilderProvider).put(SettingsFragment.class, (Provider) settingsFragmentSubcomponentBuilderProvider).put(MainFragment.class, (Provider) mainFragmentSubcomponentBuilderProvider).put(UploadInvoiceGuidanceFragment.class, (Provider) uploadInvoiceGuidanceFragmentSubcomponentBuilderProvider).put(ChangeAddressFragment.class, (Provider) changeAddressFragmentSubcomponentBuilderProvider).put(ChangeEmailFragment.class, (Provider) changeEmailFragmentSubcomponentBuilderProvider).put(ConfirmationDialogFragment.class, (Provider) confirmationDialogFragmentSubcomponentBuilderProvider).put(LoadingDialogFragment.class, (Provider) loadingDialogFragmentSubcomponentBuilderProvider).put(LoggingInDialogFragment.class, (Provider) loggingInDialogFragmentSubcomponentBuilderProvider).put(ChangeMobileNumberFragment.class, (Provider) changeMobileNumberFragmentSubcomponentBuilderProvider).put(ChangeLandlineNumberFragment.class, (Provider) changeLandlineNumberFragmentSubcomponentBuilderProvider).put(ImprintFragment.class, (Provider) imprintFragmentSubcomponentBuilderProvider).put(DataProtectionFragment.class, (Provider) dataProtectionFragmentSubcomponentBuilderProvider).put(DeleteRegistrationFragment.class, (Provider) deleteRegistrationFragmentSubcomponentBuilderProvider).put(LoginConfirmationFragment.class, (Provider) loginConfirmationFragmentSubcomponentBuilderProvider).put(MailboxWelcomeFragment.class, (Provider) mailboxWelcomeFragmentSubcomponentBuilderProvider).put(MailboxFragment.class, (Provider) mailboxFragmentSubcomponentBuilderProvider).put(PDFDetailFragment.class, (Provider) pDFDetailFragmentSubcomponentBuilderProvider).build();
    }

    /**
     * Returns a new injector over a freshly built map on every call. Fragment subcomponents call
     * it while injecting, so child fragments nested inside any fragment of this activity are
     * resolved against these same 29 entries. Example: injecting a RegistrationEmailFragment looks
     * up its class, builds a new RegistrationEmailFragmentSubcomponentImpl, and sets the child
     * injector and this activity's RegistrationViewModel.
     */
    private DispatchingAndroidInjector<androidx.fragment.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
    }

    /**
     * The builder providers have no inputs and are read only later, when the fragment map is built
     * at injection time, so their order here is free. Only the view model provider at the end
     * needs the seed provider assigned first.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final MainActivitySubcomponentBuilder builder) {
      this.startFragmentSubcomponentBuilderProvider = new Provider<MainActivityModule_StartFragmentInjector.StartFragmentSubcomponent.Builder>() {
        @Override
        public MainActivityModule_StartFragmentInjector.StartFragmentSubcomponent.Builder get() {
          return new StartFragmentSubcomponentBuilder();
        }
      };
      this.registrationWelcomeFragmentSubcomponentBuilderProvider = new Provider<MainActivityModule_RegistrationWelcomeFragmentInjector.RegistrationWelcomeFragmentSubcomponent.Builder>() {
        @Override
        public MainActivityModule_RegistrationWelcomeFragmentInjector.RegistrationWelcomeFragmentSubcomponent.Builder get() {
          return new RegistrationWelcomeFragmentSubcomponentBuilder();
        }
      };
      this.registrationAccessDataFragmentSubcomponentBuilderProvider = new Provider<MainActivityModule_RegistrationAccessDataFragmentInjector.RegistrationAccessDataFragmentSubcomponent.Builder>() {
        @Override
        public MainActivityModule_RegistrationAccessDataFragmentInjector.RegistrationAccessDataFragmentSubcomponent.Builder get() {
          return new RegistrationAccessDataFragmentSubcomponentBuilder();
        }
      };
      this.registrationAccountDataFragmentSubcomponentBuilderProvider = new Provider<MainActivityModule_RegistrationAccountDataFragmentInjector.RegistrationAccountDataFragmentSubcomponent.Builder>() {
        @Override
        public MainActivityModule_RegistrationAccountDataFragmentInjector.RegistrationAccountDataFragmentSubcomponent.Builder get() {
          return new RegistrationAccountDataFragmentSubcomponentBuilder();
        }
      };
      this.registrationEmailFragmentSubcomponentBuilderProvider = new Provider<MainActivityModule_RegistrationEmailFragmentInjector.RegistrationEmailFragmentSubcomponent.Builder>() {
        @Override
        public MainActivityModule_RegistrationEmailFragmentInjector.RegistrationEmailFragmentSubcomponent.Builder get() {
          return new RegistrationEmailFragmentSubcomponentBuilder();
        }
      };
      this.registrationPersonalDataFragmentSubcomponentBuilderProvider = new Provider<MainActivityModule_RegistrationPersonalDataFragmentInjector.RegistrationPersonalDataFragmentSubcomponent.Builder>() {
        @Override
        public MainActivityModule_RegistrationPersonalDataFragmentInjector.RegistrationPersonalDataFragmentSubcomponent.Builder get() {
          return new RegistrationPersonalDataFragmentSubcomponentBuilder();
        }
      };
      this.registrationPasswordFragmentSubcomponentBuilderProvider = new Provider<MainActivityModule_RegistrationPasswordFragmentInjector.RegistrationPasswordFragmentSubcomponent.Builder>() {
        @Override
        public MainActivityModule_RegistrationPasswordFragmentInjector.RegistrationPasswordFragmentSubcomponent.Builder get() {
          return new RegistrationPasswordFragmentSubcomponentBuilder();
        }
      };
      this.loginFragmentSubcomponentBuilderProvider = new Provider<MainActivityModule_LoginFragmentInjector.LoginFragmentSubcomponent.Builder>() {
        @Override
        public MainActivityModule_LoginFragmentInjector.LoginFragmentSubcomponent.Builder get() {
          return new LoginFragmentSubcomponentBuilder();
        }
      };
      this.uploadSickLeaveGuidanceFragmentSubcomponentBuilderProvider = new Provider<MainActivityModule_UploadSickLeaveGuidanceFragmentInjector.UploadSickLeaveGuidanceFragmentSubcomponent.Builder>() {
        @Override
        public MainActivityModule_UploadSickLeaveGuidanceFragmentInjector.UploadSickLeaveGuidanceFragmentSubcomponent.Builder get() {
          return new UploadSickLeaveGuidanceFragmentSubcomponentBuilder();
        }
      };
      this.profileFragmentSubcomponentBuilderProvider = new Provider<MainActivityModule_ProfileFragmentInjector.ProfileFragmentSubcomponent.Builder>() {
        @Override
        public MainActivityModule_ProfileFragmentInjector.ProfileFragmentSubcomponent.Builder get() {
          return new ProfileFragmentSubcomponentBuilder();
        }
      };
      this.contactFragmentSubcomponentBuilderProvider = new Provider<MainActivityModule_ContactFragmentInjector.ContactFragmentSubcomponent.Builder>() {
        @Override
        public MainActivityModule_ContactFragmentInjector.ContactFragmentSubcomponent.Builder get() {
          return new ContactFragmentSubcomponentBuilder();
        }
      };
      this.helpFragmentSubcomponentBuilderProvider = new Provider<MainActivityModule_HelpFragmentInjector.HelpFragmentSubcomponent.Builder>() {
        @Override
        public MainActivityModule_HelpFragmentInjector.HelpFragmentSubcomponent.Builder get() {
          return new HelpFragmentSubcomponentBuilder();
        }
      };
      this.settingsFragmentSubcomponentBuilderProvider = new Provider<MainActivityModule_SettingsFragmentInjector.SettingsFragmentSubcomponent.Builder>() {
        @Override
        public MainActivityModule_SettingsFragmentInjector.SettingsFragmentSubcomponent.Builder get() {
          return new SettingsFragmentSubcomponentBuilder();
        }
      };
      this.mainFragmentSubcomponentBuilderProvider = new Provider<MainActivityModule_MainFragmentInjector.MainFragmentSubcomponent.Builder>() {
        @Override
        public MainActivityModule_MainFragmentInjector.MainFragmentSubcomponent.Builder get() {
          return new MainFragmentSubcomponentBuilder();
        }
      };
      this.uploadInvoiceGuidanceFragmentSubcomponentBuilderProvider = new Provider<MainActivityModule_UploadInvoiceGuidanceFragmentInjector.UploadInvoiceGuidanceFragmentSubcomponent.Builder>() {
        @Override
        public MainActivityModule_UploadInvoiceGuidanceFragmentInjector.UploadInvoiceGuidanceFragmentSubcomponent.Builder get() {
          return new UploadInvoiceGuidanceFragmentSubcomponentBuilder();
        }
      };
      this.changeAddressFragmentSubcomponentBuilderProvider = new Provider<MainActivityModule_ChangeAddressFragmentInjector.ChangeAddressFragmentSubcomponent.Builder>() {
        @Override
        public MainActivityModule_ChangeAddressFragmentInjector.ChangeAddressFragmentSubcomponent.Builder get() {
          return new ChangeAddressFragmentSubcomponentBuilder();
        }
      };
      this.changeEmailFragmentSubcomponentBuilderProvider = new Provider<MainActivityModule_ChangeEmailFragmentInjector.ChangeEmailFragmentSubcomponent.Builder>() {
        @Override
        public MainActivityModule_ChangeEmailFragmentInjector.ChangeEmailFragmentSubcomponent.Builder get() {
          return new ChangeEmailFragmentSubcomponentBuilder();
        }
      };
      this.confirmationDialogFragmentSubcomponentBuilderProvider = new Provider<MainActivityModule_ConfirmationDialogFragmentInjector.ConfirmationDialogFragmentSubcomponent.Builder>() {
        @Override
        public MainActivityModule_ConfirmationDialogFragmentInjector.ConfirmationDialogFragmentSubcomponent.Builder get() {
          return new MAM_CDFI_ConfirmationDialogFragmentSubcomponentBuilder();
        }
      };
      this.loadingDialogFragmentSubcomponentBuilderProvider = new Provider<MainActivityModule_LoadingDialogFragmentInjector.LoadingDialogFragmentSubcomponent.Builder>() {
        @Override
        public MainActivityModule_LoadingDialogFragmentInjector.LoadingDialogFragmentSubcomponent.Builder get() {
          return new LoadingDialogFragmentSubcomponentBuilder();
        }
      };
      this.loggingInDialogFragmentSubcomponentBuilderProvider = new Provider<MainActivityModule_LoggingInDialogFragmentInjector.LoggingInDialogFragmentSubcomponent.Builder>() {
        @Override
        public MainActivityModule_LoggingInDialogFragmentInjector.LoggingInDialogFragmentSubcomponent.Builder get() {
          return new LoggingInDialogFragmentSubcomponentBuilder();
        }
      };
      this.changeMobileNumberFragmentSubcomponentBuilderProvider = new Provider<MainActivityModule_ChangeMobileNumberFragmentInjector.ChangeMobileNumberFragmentSubcomponent.Builder>() {
        @Override
        public MainActivityModule_ChangeMobileNumberFragmentInjector.ChangeMobileNumberFragmentSubcomponent.Builder get() {
          return new ChangeMobileNumberFragmentSubcomponentBuilder();
        }
      };
      this.changeLandlineNumberFragmentSubcomponentBuilderProvider = new Provider<MainActivityModule_ChangeLandlineNumberFragmentInjector.ChangeLandlineNumberFragmentSubcomponent.Builder>() {
        @Override
        public MainActivityModule_ChangeLandlineNumberFragmentInjector.ChangeLandlineNumberFragmentSubcomponent.Builder get() {
          return new ChangeLandlineNumberFragmentSubcomponentBuilder();
        }
      };
      this.imprintFragmentSubcomponentBuilderProvider = new Provider<MainActivityModule_ImprintFragmentInjector.ImprintFragmentSubcomponent.Builder>() {
        @Override
        public MainActivityModule_ImprintFragmentInjector.ImprintFragmentSubcomponent.Builder get() {
          return new ImprintFragmentSubcomponentBuilder();
        }
      };
      this.dataProtectionFragmentSubcomponentBuilderProvider = new Provider<MainActivityModule_DataProtectionFragmentInjector.DataProtectionFragmentSubcomponent.Builder>() {
        @Override
        public MainActivityModule_DataProtectionFragmentInjector.DataProtectionFragmentSubcomponent.Builder get() {
          return new DataProtectionFragmentSubcomponentBuilder();
        }
      };
      this.deleteRegistrationFragmentSubcomponentBuilderProvider = new Provider<MainActivityModule_DeleteRegistrationFragmentInjector.DeleteRegistrationFragmentSubcomponent.Builder>() {
        @Override
        public MainActivityModule_DeleteRegistrationFragmentInjector.DeleteRegistrationFragmentSubcomponent.Builder get() {
          return new DeleteRegistrationFragmentSubcomponentBuilder();
        }
      };
      this.loginConfirmationFragmentSubcomponentBuilderProvider = new Provider<MainActivityModule_LoginConfirmationFragmentInjector.LoginConfirmationFragmentSubcomponent.Builder>() {
        @Override
        public MainActivityModule_LoginConfirmationFragmentInjector.LoginConfirmationFragmentSubcomponent.Builder get() {
          return new LoginConfirmationFragmentSubcomponentBuilder();
        }
      };
      this.mailboxWelcomeFragmentSubcomponentBuilderProvider = new Provider<MainActivityModule_MailboxWelcomeFragmentInjector.MailboxWelcomeFragmentSubcomponent.Builder>() {
        @Override
        public MainActivityModule_MailboxWelcomeFragmentInjector.MailboxWelcomeFragmentSubcomponent.Builder get() {
          return new MailboxWelcomeFragmentSubcomponentBuilder();
        }
      };
      this.mailboxFragmentSubcomponentBuilderProvider = new Provider<MainActivityModule_MailboxFragmentInjector.MailboxFragmentSubcomponent.Builder>() {
        @Override
        public MainActivityModule_MailboxFragmentInjector.MailboxFragmentSubcomponent.Builder get() {
          return new MailboxFragmentSubcomponentBuilder();
        }
      };
      this.pDFDetailFragmentSubcomponentBuilderProvider = new Provider<MainActivityModule_PdfDetailFragmentInjector.PDFDetailFragmentSubcomponent.Builder>() {
        @Override
        public MainActivityModule_PdfDetailFragmentInjector.PDFDetailFragmentSubcomponent.Builder get() {
          return new PDFDetailFragmentSubcomponentBuilder();
        }
      };
      // Must precede the next line, which captures this provider.
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
      // Gets the RegistrationViewModel from the app-wide ViewModelFactory with this activity as
      // owner. DoubleCheck keeps one per activity subcomponent.
      this.provideViewModelProvider = DoubleCheck.provider(MainActivityModule_ProvideViewModelFactory.create(viewModelFactoryProvider, seedInstanceProvider));
    }

    @Override
    public void inject(MainActivity arg0) {
      injectMainActivity(arg0);
    }

    /**
     * Two fragment injectors are set. The support injector dispatches androidx fragments through
     * this subcomponent's 29-entry map. The framework injector comes from the root component,
     * whose map is empty.
     */
    @CanIgnoreReturnValue
    private MainActivity injectMainActivity(MainActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      // Qualified with DaggerAppComponent.this because this inner class has a method of the same
      // name for androidx fragments. Without the qualifier the androidx injector would be chosen,
      // and its type would not match the framework fragment field.
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      // The remaining inputs are app-wide singletons. MainActivity observes the same is-activated,
      // login confirmation and finish-activities subjects that the Authenticator receives;
      // SmartCaptureActivity gets the same finish-activities subject.
      MainActivity_MembersInjector.injectSchedulerProvider(instance, provideSchedulerProvider.get());
      MainActivity_MembersInjector.injectAuthenticator(instance, provideAuthenticatorProvider.get());
      MainActivity_MembersInjector.injectIsActivatedSubject(instance, provideIsActivatedBehaviourSubjectProvider.get());
      MainActivity_MembersInjector.injectLoginConfirmationSubject(instance, provideLoginConfirmationBehaviourSubjectProvider.get());
      MainActivity_MembersInjector.injectFinishActivitiesSubject(instance, provideFinishActivitiesSubjectProvider.get());
      return instance;
    }

    /**
     * Every fragment builder below follows this shape. seedInstance stores the fragment and
     * rejects null with NullPointerException. build throws IllegalStateException naming the
     * fragment class if nothing was seeded, and otherwise creates the matching impl.
     */
    private final class StartFragmentSubcomponentBuilder extends MainActivityModule_StartFragmentInjector.StartFragmentSubcomponent.Builder {
      private StartFragment seedInstance;

      @Override
      public MainActivityModule_StartFragmentInjector.StartFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(StartFragment.class.getCanonicalName() + " must be set");
        }
        // The impl receives the builder but keeps nothing from it, since this fragment's injection
        // needs no fragment instance. Seeding is still required for build to succeed.
        return new StartFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(StartFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Sets only the child fragment injector. Registration welcome, profile, contact, help,
     * settings, imprint, data protection and mailbox welcome fragments follow the same pattern.
     */
    private final class StartFragmentSubcomponentImpl implements MainActivityModule_StartFragmentInjector.StartFragmentSubcomponent {
      private StartFragmentSubcomponentImpl(StartFragmentSubcomponentBuilder builder) {
      }

      @Override
      public void inject(StartFragment arg0) {
        injectStartFragment(arg0);
      }

      @CanIgnoreReturnValue
      private StartFragment injectStartFragment(StartFragment instance) {
        // Unqualified, this call resolves to MainActivitySubcomponentImpl's method, so child
        // fragments of this fragment are looked up in MainActivity's fragment map.
        DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
        return instance;
      }
    }

    private final class RegistrationWelcomeFragmentSubcomponentBuilder extends MainActivityModule_RegistrationWelcomeFragmentInjector.RegistrationWelcomeFragmentSubcomponent.Builder {
      private RegistrationWelcomeFragment seedInstance;

      @Override
      public MainActivityModule_RegistrationWelcomeFragmentInjector.RegistrationWelcomeFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(RegistrationWelcomeFragment.class.getCanonicalName() + " must be set");
        }
        return new RegistrationWelcomeFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(RegistrationWelcomeFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Like StartFragment, the welcome step of registration takes only the child injector. It does
     * not receive the shared RegistrationViewModel that the later registration steps get.
     */
    private final class RegistrationWelcomeFragmentSubcomponentImpl implements MainActivityModule_RegistrationWelcomeFragmentInjector.RegistrationWelcomeFragmentSubcomponent {
      private RegistrationWelcomeFragmentSubcomponentImpl(RegistrationWelcomeFragmentSubcomponentBuilder builder) {
      }

      @Override
      public void inject(RegistrationWelcomeFragment arg0) {
        injectRegistrationWelcomeFragment(arg0);
      }

      @CanIgnoreReturnValue
      private RegistrationWelcomeFragment injectRegistrationWelcomeFragment(
          RegistrationWelcomeFragment instance) {
        DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
        return instance;
      }
    }

    private final class RegistrationAccessDataFragmentSubcomponentBuilder extends MainActivityModule_RegistrationAccessDataFragmentInjector.RegistrationAccessDataFragmentSubcomponent.Builder {
      private RegistrationAccessDataFragment seedInstance;

      @Override
      public MainActivityModule_RegistrationAccessDataFragmentInjector.RegistrationAccessDataFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(RegistrationAccessDataFragment.class.getCanonicalName() + " must be set");
        }
        return new RegistrationAccessDataFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(RegistrationAccessDataFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Has no view model provider of its own; injection reads the enclosing activity's
     * RegistrationViewModel provider.
     */
    private final class RegistrationAccessDataFragmentSubcomponentImpl implements MainActivityModule_RegistrationAccessDataFragmentInjector.RegistrationAccessDataFragmentSubcomponent {
      private RegistrationAccessDataFragmentSubcomponentImpl(
          RegistrationAccessDataFragmentSubcomponentBuilder builder) {
      }

      @Override
      public void inject(RegistrationAccessDataFragment arg0) {
        injectRegistrationAccessDataFragment(arg0);
      }

      @CanIgnoreReturnValue
      private RegistrationAccessDataFragment injectRegistrationAccessDataFragment(
          RegistrationAccessDataFragment instance) {
        DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
        // Same RegistrationViewModel instance as the other registration step fragments of this
        // activity, because the provider is DoubleCheck-wrapped at activity level.
        RegistrationAccessDataFragment_MembersInjector.injectViewModel(instance, provideViewModelProvider.get());
        return instance;
      }
    }

    private final class RegistrationAccountDataFragmentSubcomponentBuilder extends MainActivityModule_RegistrationAccountDataFragmentInjector.RegistrationAccountDataFragmentSubcomponent.Builder {
      private RegistrationAccountDataFragment seedInstance;

      @Override
      public MainActivityModule_RegistrationAccountDataFragmentInjector.RegistrationAccountDataFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(RegistrationAccountDataFragment.class.getCanonicalName() + " must be set");
        }
        return new RegistrationAccountDataFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(RegistrationAccountDataFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    private final class RegistrationAccountDataFragmentSubcomponentImpl implements MainActivityModule_RegistrationAccountDataFragmentInjector.RegistrationAccountDataFragmentSubcomponent {
      private RegistrationAccountDataFragmentSubcomponentImpl(
          RegistrationAccountDataFragmentSubcomponentBuilder builder) {
      }

      @Override
      public void inject(RegistrationAccountDataFragment arg0) {
        injectRegistrationAccountDataFragment(arg0);
      }

      @CanIgnoreReturnValue
      private RegistrationAccountDataFragment injectRegistrationAccountDataFragment(
          RegistrationAccountDataFragment instance) {
        DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
        // Shares the activity's RegistrationViewModel, so the account data step and the access
        // data step of one MainActivity act on one object.
        RegistrationAccountDataFragment_MembersInjector.injectViewModel(instance, provideViewModelProvider.get());
        return instance;
      }
    }

    private final class RegistrationEmailFragmentSubcomponentBuilder extends MainActivityModule_RegistrationEmailFragmentInjector.RegistrationEmailFragmentSubcomponent.Builder {
      private RegistrationEmailFragment seedInstance;

      @Override
      public MainActivityModule_RegistrationEmailFragmentInjector.RegistrationEmailFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(RegistrationEmailFragment.class.getCanonicalName() + " must be set");
        }
        return new RegistrationEmailFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(RegistrationEmailFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    private final class RegistrationEmailFragmentSubcomponentImpl implements MainActivityModule_RegistrationEmailFragmentInjector.RegistrationEmailFragmentSubcomponent {
      private RegistrationEmailFragmentSubcomponentImpl(
          RegistrationEmailFragmentSubcomponentBuilder builder) {
      }

      @Override
      public void inject(RegistrationEmailFragment arg0) {
        injectRegistrationEmailFragment(arg0);
      }

      @CanIgnoreReturnValue
      private RegistrationEmailFragment injectRegistrationEmailFragment(
          RegistrationEmailFragment instance) {
        DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
        // Again the activity-scoped RegistrationViewModel; a new one appears only when a new
        // MainActivity subcomponent is built.
        RegistrationEmailFragment_MembersInjector.injectViewModel(instance, provideViewModelProvider.get());
        return instance;
      }
    }

    private final class RegistrationPersonalDataFragmentSubcomponentBuilder extends MainActivityModule_RegistrationPersonalDataFragmentInjector.RegistrationPersonalDataFragmentSubcomponent.Builder {
      private RegistrationPersonalDataFragment seedInstance;

      @Override
      public MainActivityModule_RegistrationPersonalDataFragmentInjector.RegistrationPersonalDataFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(RegistrationPersonalDataFragment.class.getCanonicalName() + " must be set");
        }
        return new RegistrationPersonalDataFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(RegistrationPersonalDataFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    private final class RegistrationPersonalDataFragmentSubcomponentImpl implements MainActivityModule_RegistrationPersonalDataFragmentInjector.RegistrationPersonalDataFragmentSubcomponent {
      private RegistrationPersonalDataFragmentSubcomponentImpl(
          RegistrationPersonalDataFragmentSubcomponentBuilder builder) {
      }

      @Override
      public void inject(RegistrationPersonalDataFragment arg0) {
        injectRegistrationPersonalDataFragment(arg0);
      }

      @CanIgnoreReturnValue
      private RegistrationPersonalDataFragment injectRegistrationPersonalDataFragment(
          RegistrationPersonalDataFragment instance) {
        DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
        // The personal data step also receives the activity-scoped RegistrationViewModel, the same
        // object its sibling steps hold.
        RegistrationPersonalDataFragment_MembersInjector.injectViewModel(instance, provideViewModelProvider.get());
        return instance;
      }
    }

    private final class RegistrationPasswordFragmentSubcomponentBuilder extends MainActivityModule_RegistrationPasswordFragmentInjector.RegistrationPasswordFragmentSubcomponent.Builder {
      private RegistrationPasswordFragment seedInstance;

      @Override
      public MainActivityModule_RegistrationPasswordFragmentInjector.RegistrationPasswordFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(RegistrationPasswordFragment.class.getCanonicalName() + " must be set");
        }
        return new RegistrationPasswordFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(RegistrationPasswordFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Besides the shared registration view model, the password step receives the schedulers, the
     * Authenticator, and the activation, login and three error subjects, all app-wide singletons.
     */
    private final class RegistrationPasswordFragmentSubcomponentImpl implements MainActivityModule_RegistrationPasswordFragmentInjector.RegistrationPasswordFragmentSubcomponent {
      private RegistrationPasswordFragmentSubcomponentImpl(
          RegistrationPasswordFragmentSubcomponentBuilder builder) {
      }

      @Override
      public void inject(RegistrationPasswordFragment arg0) {
        injectRegistrationPasswordFragment(arg0);
      }

      @CanIgnoreReturnValue
      private RegistrationPasswordFragment injectRegistrationPasswordFragment(
          RegistrationPasswordFragment instance) {
        DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
        RegistrationPasswordFragment_MembersInjector.injectViewModel(instance, provideViewModelProvider.get());
        RegistrationPasswordFragment_MembersInjector.injectSchedulerProvider(instance, provideSchedulerProvider.get());
        RegistrationPasswordFragment_MembersInjector.injectActivationSubject(instance, provideActivationBehaviourSubjectProvider.get());
        RegistrationPasswordFragment_MembersInjector.injectLoginSubject(instance, provideLoginBehaviourSubjectProvider.get());
        // The general error subject is injected here under the name errorSubject. The activation
        // and login error subjects follow as separate streams.
        RegistrationPasswordFragment_MembersInjector.injectErrorSubject(instance, provideGeneralErrorSubjectProvider.get());
        RegistrationPasswordFragment_MembersInjector.injectActivationErrorSubject(instance, provideActivationErrorSubjectProvider.get());
        RegistrationPasswordFragment_MembersInjector.injectLoginErrorSubject(instance, provideLoginErrorSubjectProvider.get());
        RegistrationPasswordFragment_MembersInjector.injectAuthenticator(instance, provideAuthenticatorProvider.get());
        return instance;
      }
    }

    private final class LoginFragmentSubcomponentBuilder extends MainActivityModule_LoginFragmentInjector.LoginFragmentSubcomponent.Builder {
      private LoginFragment seedInstance;

      @Override
      public MainActivityModule_LoginFragmentInjector.LoginFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(LoginFragment.class.getCanonicalName() + " must be set");
        }
        return new LoginFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(LoginFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Unlike the registration steps, login has its own view model provider, built with the
     * LoginFragment itself as owner.
     */
    private final class LoginFragmentSubcomponentImpl implements MainActivityModule_LoginFragmentInjector.LoginFragmentSubcomponent {
      private Provider<LoginFragment> seedInstanceProvider;

      private Provider<LoginViewModel> provideViewModelProvider;

      private LoginFragmentSubcomponentImpl(LoginFragmentSubcomponentBuilder builder) {

        initialize(builder);
      }

      @SuppressWarnings("unchecked")
      private void initialize(final LoginFragmentSubcomponentBuilder builder) {
        // Wraps the seeded LoginFragment for the view model module; must precede the next line,
        // which captures it.
        this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
        // DoubleCheck keeps one LoginViewModel per subcomponent, that is, per injected
        // LoginFragment. The app-wide ViewModelFactory does the building.
        this.provideViewModelProvider = DoubleCheck.provider(LoginFragmentModule_ProvideViewModelFactory.create(viewModelFactoryProvider, seedInstanceProvider));
      }

      @Override
      public void inject(LoginFragment arg0) {
        injectLoginFragment(arg0);
      }

      @CanIgnoreReturnValue
      private LoginFragment injectLoginFragment(LoginFragment instance) {
        DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
        LoginFragment_MembersInjector.injectSchedulerProvider(instance, provideSchedulerProvider.get());
        LoginFragment_MembersInjector.injectViewModel(instance, provideViewModelProvider.get());
        LoginFragment_MembersInjector.injectLoginSubject(instance, provideLoginBehaviourSubjectProvider.get());
        LoginFragment_MembersInjector.injectErrorSubject(instance, provideGeneralErrorSubjectProvider.get());
        LoginFragment_MembersInjector.injectLoginErrorSubject(instance, provideLoginErrorSubjectProvider.get());
        // The pin counter is the same Integer BehaviorSubject the Authenticator receives, so the
        // fragment observes the Authenticator's value.
        LoginFragment_MembersInjector.injectPinCounterSubject(instance, providePinCounterBehaviourSubjectProvider.get());
        LoginFragment_MembersInjector.injectAuthenticator(instance, provideAuthenticatorProvider.get());
        return instance;
      }
    }

    private final class UploadSickLeaveGuidanceFragmentSubcomponentBuilder extends MainActivityModule_UploadSickLeaveGuidanceFragmentInjector.UploadSickLeaveGuidanceFragmentSubcomponent.Builder {
      private UploadSickLeaveGuidanceFragment seedInstance;

      @Override
      public MainActivityModule_UploadSickLeaveGuidanceFragmentInjector.UploadSickLeaveGuidanceFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(UploadSickLeaveGuidanceFragment.class.getCanonicalName() + " must be set");
        }
        return new UploadSickLeaveGuidanceFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(UploadSickLeaveGuidanceFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Holds no providers. Its action handler is assembled directly from app-wide singletons each
     * time a fragment is injected.
     */
    private final class UploadSickLeaveGuidanceFragmentSubcomponentImpl implements MainActivityModule_UploadSickLeaveGuidanceFragmentInjector.UploadSickLeaveGuidanceFragmentSubcomponent {
      private UploadSickLeaveGuidanceFragmentSubcomponentImpl(
          UploadSickLeaveGuidanceFragmentSubcomponentBuilder builder) {
      }

      /**
       * Builds a new handler per call from seven singletons: file provider, smart capture manager,
       * helpers, sick-leave repository, schedulers, Authenticator and document id subject. The
       * constructor is positional, so the argument order must match the handler's parameters.
       */
      private UploadSickLeaveWorkflowActionHandler getUploadSickLeaveWorkflowActionHandler() {
        return new UploadSickLeaveWorkflowActionHandler(provideFileProvider.get(), provideSmartCaptureManagerProvider.get(), smartCaptureHelpersProvider.get(), sickLeaveRepositoryProvider.get(), provideSchedulerProvider.get(), provideAuthenticatorProvider.get(), provideDocumentIdBehaviourSubjectProvider.get());
      }

      @Override
      public void inject(UploadSickLeaveGuidanceFragment arg0) {
        injectUploadSickLeaveGuidanceFragment(arg0);
      }

      @CanIgnoreReturnValue
      private UploadSickLeaveGuidanceFragment injectUploadSickLeaveGuidanceFragment(
          UploadSickLeaveGuidanceFragment instance) {
        DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
        UploadSickLeaveGuidanceFragment_MembersInjector.injectActionHandler(instance, getUploadSickLeaveWorkflowActionHandler());
        // The manager injected here is the same instance the handler above already holds.
        UploadSickLeaveGuidanceFragment_MembersInjector.injectSmartCaptureManager(instance, provideSmartCaptureManagerProvider.get());
        return instance;
      }
    }

    private final class ProfileFragmentSubcomponentBuilder extends MainActivityModule_ProfileFragmentInjector.ProfileFragmentSubcomponent.Builder {
      private ProfileFragment seedInstance;

      @Override
      public MainActivityModule_ProfileFragmentInjector.ProfileFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(ProfileFragment.class.getCanonicalName() + " must be set");
        }
        return new ProfileFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(ProfileFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * The profile fragment takes only the child injector. The shared UserRepository reaches the
     * address, email and phone screens through their own view models, not through this fragment.
     */
    private final class ProfileFragmentSubcomponentImpl implements MainActivityModule_ProfileFragmentInjector.ProfileFragmentSubcomponent {
      private ProfileFragmentSubcomponentImpl(ProfileFragmentSubcomponentBuilder builder) {
      }

      @Override
      public void inject(ProfileFragment arg0) {
        injectProfileFragment(arg0);
      }

      @CanIgnoreReturnValue
      private ProfileFragment injectProfileFragment(ProfileFragment instance) {
        DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
        return instance;
      }
    }

    private final class ContactFragmentSubcomponentBuilder extends MainActivityModule_ContactFragmentInjector.ContactFragmentSubcomponent.Builder {
      private ContactFragment seedInstance;

      @Override
      public MainActivityModule_ContactFragmentInjector.ContactFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(ContactFragment.class.getCanonicalName() + " must be set");
        }
        return new ContactFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(ContactFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Contact, help and settings below follow the child-injector-only pattern and hold no view
     * model.
     */
    private final class ContactFragmentSubcomponentImpl implements MainActivityModule_ContactFragmentInjector.ContactFragmentSubcomponent {
      private ContactFragmentSubcomponentImpl(ContactFragmentSubcomponentBuilder builder) {
      }

      @Override
      public void inject(ContactFragment arg0) {
        injectContactFragment(arg0);
      }

      @CanIgnoreReturnValue
      private ContactFragment injectContactFragment(ContactFragment instance) {
        DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
        return instance;
      }
    }

    private final class HelpFragmentSubcomponentBuilder extends MainActivityModule_HelpFragmentInjector.HelpFragmentSubcomponent.Builder {
      private HelpFragment seedInstance;

      @Override
      public MainActivityModule_HelpFragmentInjector.HelpFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(HelpFragment.class.getCanonicalName() + " must be set");
        }
        return new HelpFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(HelpFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    private final class HelpFragmentSubcomponentImpl implements MainActivityModule_HelpFragmentInjector.HelpFragmentSubcomponent {
      private HelpFragmentSubcomponentImpl(HelpFragmentSubcomponentBuilder builder) {
      }

      @Override
      public void inject(HelpFragment arg0) {
        injectHelpFragment(arg0);
      }

      @CanIgnoreReturnValue
      private HelpFragment injectHelpFragment(HelpFragment instance) {
        DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
        return instance;
      }
    }

    private final class SettingsFragmentSubcomponentBuilder extends MainActivityModule_SettingsFragmentInjector.SettingsFragmentSubcomponent.Builder {
      private SettingsFragment seedInstance;

      @Override
      public MainActivityModule_SettingsFragmentInjector.SettingsFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(SettingsFragment.class.getCanonicalName() + " must be set");
        }
        return new SettingsFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(SettingsFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    private final class SettingsFragmentSubcomponentImpl implements MainActivityModule_SettingsFragmentInjector.SettingsFragmentSubcomponent {
      private SettingsFragmentSubcomponentImpl(SettingsFragmentSubcomponentBuilder builder) {
      }

      @Override
      public void inject(SettingsFragment arg0) {
        injectSettingsFragment(arg0);
      }

      @CanIgnoreReturnValue
      private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
        DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
        return instance;
      }
    }

    private final class MainFragmentSubcomponentBuilder extends MainActivityModule_MainFragmentInjector.MainFragmentSubcomponent.Builder {
      private MainFragment seedInstance;

      @Override
      public MainActivityModule_MainFragmentInjector.MainFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(MainFragment.class.getCanonicalName() + " must be set");
        }
        return new MainFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(MainFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Three fragment-scoped providers: the main view model, which is owned by the activity, the
     * tile list, and an adapter built from that list.
     */
    private final class MainFragmentSubcomponentImpl implements MainActivityModule_MainFragmentInjector.MainFragmentSubcomponent {
      private Provider<MainViewModel> provideMainViewModelProvider;

      private Provider<List<Tile>> provideTiles$app_releaseProvider;

      private Provider<TilesAdapter> provideTilesAdapter$app_releaseProvider;

      private MainFragmentSubcomponentImpl(MainFragmentSubcomponentBuilder builder) {

        initialize(builder);
      }

      @SuppressWarnings("unchecked")
      private void initialize(final MainFragmentSubcomponentBuilder builder) {
        // Passes the enclosing activity's seed provider as owner. This subcomponent keeps no
        // provider for the MainFragment itself.
        this.provideMainViewModelProvider = DoubleCheck.provider(MainFragmentModule_ProvideMainViewModelFactory.create(viewModelFactoryProvider, MainActivitySubcomponentImpl.this.seedInstanceProvider));
        // The tiles provider has no inputs. DoubleCheck makes the list one instance per
        // MainFragment subcomponent, and the adapter on the next line receives that same list.
        this.provideTiles$app_releaseProvider = DoubleCheck.provider(MainFragmentModule_ProvideTiles$app_releaseFactory.create());
        this.provideTilesAdapter$app_releaseProvider = DoubleCheck.provider(MainFragmentModule_ProvideTilesAdapter$app_releaseFactory.create(provideTiles$app_releaseProvider));
      }

      @Override
      public void inject(MainFragment arg0) {
        injectMainFragment(arg0);
      }

      @CanIgnoreReturnValue
      private MainFragment injectMainFragment(MainFragment instance) {
        DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
        // Receives the single MainViewModel of this subcomponent and the adapter that wraps this
        // subcomponent's tile list.
        MainFragment_MembersInjector.injectViewModel(instance, provideMainViewModelProvider.get());
        MainFragment_MembersInjector.injectTilesAdapter(instance, provideTilesAdapter$app_releaseProvider.get());
        MainFragment_MembersInjector.injectAuthenticator(instance, provideAuthenticatorProvider.get());
        // Both Dracoon subjects are app-wide. The credential holder is a PublishSubject, and the
        // Dracoon token subject is the one that feeds the interceptor used by the mailbox API.
        MainFragment_MembersInjector.injectDracoonCredentialHolderSubject(instance, provideDracoonCredentialHolderSubjectProvider.get());
        MainFragment_MembersInjector.injectDracoonTokenSubject(instance, provideDracoonTokenBehaviourSubjectProvider.get());
        MainFragment_MembersInjector.injectLoginSubject(instance, provideLoginBehaviourSubjectProvider.get());
        return instance;
      }
    }

    private final class UploadInvoiceGuidanceFragmentSubcomponentBuilder extends MainActivityModule_UploadInvoiceGuidanceFragmentInjector.UploadInvoiceGuidanceFragmentSubcomponent.Builder {
      private UploadInvoiceGuidanceFragment seedInstance;

      @Override
      public MainActivityModule_UploadInvoiceGuidanceFragmentInjector.UploadInvoiceGuidanceFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(UploadInvoiceGuidanceFragment.class.getCanonicalName() + " must be set");
        }
        return new UploadInvoiceGuidanceFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(UploadInvoiceGuidanceFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Holds no providers. The invoice handler takes only the smart capture manager, unlike the
     * seven inputs of the sick-leave handler.
     */
    private final class UploadInvoiceGuidanceFragmentSubcomponentImpl implements MainActivityModule_UploadInvoiceGuidanceFragmentInjector.UploadInvoiceGuidanceFragmentSubcomponent {
      private UploadInvoiceGuidanceFragmentSubcomponentImpl(
          UploadInvoiceGuidanceFragmentSubcomponentBuilder builder) {
      }

      /**
       * Builds a new handler on every call; it does not outlive the injected fragment.
       */
      private UploadInvoiceWorkflowActionHandler getUploadInvoiceWorkflowActionHandler() {
        return new UploadInvoiceWorkflowActionHandler(provideSmartCaptureManagerProvider.get());
      }

      @Override
      public void inject(UploadInvoiceGuidanceFragment arg0) {
        injectUploadInvoiceGuidanceFragment(arg0);
      }

      @CanIgnoreReturnValue
      private UploadInvoiceGuidanceFragment injectUploadInvoiceGuidanceFragment(
          UploadInvoiceGuidanceFragment instance) {
        DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
        UploadInvoiceGuidanceFragment_MembersInjector.injectActionHandler(instance, getUploadInvoiceWorkflowActionHandler());
        // The manager set directly on the fragment is the same instance passed to the handler
        // above.
        UploadInvoiceGuidanceFragment_MembersInjector.injectSmartCaptureManager(instance, provideSmartCaptureManagerProvider.get());
        return instance;
      }
    }

    private final class ChangeAddressFragmentSubcomponentBuilder extends MainActivityModule_ChangeAddressFragmentInjector.ChangeAddressFragmentSubcomponent.Builder {
      private ChangeAddressFragment seedInstance;

      @Override
      public MainActivityModule_ChangeAddressFragmentInjector.ChangeAddressFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(ChangeAddressFragment.class.getCanonicalName() + " must be set");
        }
        return new ChangeAddressFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(ChangeAddressFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Owns a fragment-scoped ChangeAddressViewModel built with the ChangeAddressFragment as owner.
     * The change email, mobile number, landline number and login confirmation subcomponents follow
     * the same pattern.
     */
    private final class ChangeAddressFragmentSubcomponentImpl implements MainActivityModule_ChangeAddressFragmentInjector.ChangeAddressFragmentSubcomponent {
      private Provider<ChangeAddressFragment> seedInstanceProvider;

      private Provider<ChangeAddressViewModel> provideViewModelProvider;

      private ChangeAddressFragmentSubcomponentImpl(ChangeAddressFragmentSubcomponentBuilder builder) {

        initialize(builder);
      }

      @SuppressWarnings("unchecked")
      private void initialize(final ChangeAddressFragmentSubcomponentBuilder builder) {
        this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
        // DoubleCheck gives one view model per subcomponent. Its holder was built new by the
        // unscoped address holder factory.
        this.provideViewModelProvider = DoubleCheck.provider(ChangeAddressFragmentModule_ProvideViewModelFactory.create(viewModelFactoryProvider, seedInstanceProvider));
      }

      @Override
      public void inject(ChangeAddressFragment arg0) {
        injectChangeAddressFragment(arg0);
      }

      @CanIgnoreReturnValue
      private ChangeAddressFragment injectChangeAddressFragment(ChangeAddressFragment instance) {
        DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
        ChangeAddressFragment_MembersInjector.injectViewModel(instance, provideViewModelProvider.get());
        return instance;
      }
    }

    private final class ChangeEmailFragmentSubcomponentBuilder extends MainActivityModule_ChangeEmailFragmentInjector.ChangeEmailFragmentSubcomponent.Builder {
      private ChangeEmailFragment seedInstance;

      @Override
      public MainActivityModule_ChangeEmailFragmentInjector.ChangeEmailFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(ChangeEmailFragment.class.getCanonicalName() + " must be set");
        }
        return new ChangeEmailFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(ChangeEmailFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    private final class ChangeEmailFragmentSubcomponentImpl implements MainActivityModule_ChangeEmailFragmentInjector.ChangeEmailFragmentSubcomponent {
      private Provider<ChangeEmailFragment> seedInstanceProvider;

      private Provider<ChangeEmailViewModel> provideViewModelProvider;

      private ChangeEmailFragmentSubcomponentImpl(ChangeEmailFragmentSubcomponentBuilder builder) {

        initialize(builder);
      }

      @SuppressWarnings("unchecked")
      private void initialize(final ChangeEmailFragmentSubcomponentBuilder builder) {
        this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
        // Same shape as the address screen. The email holder is unscoped, so each view model built
        // through the factory gets a fresh holder.
        this.provideViewModelProvider = DoubleCheck.provider(ChangeEmailFragmentModule_ProvideViewModelFactory.create(viewModelFactoryProvider, seedInstanceProvider));
      }

      @Override
      public void inject(ChangeEmailFragment arg0) {
        injectChangeEmailFragment(arg0);
      }

      @CanIgnoreReturnValue
      private ChangeEmailFragment injectChangeEmailFragment(ChangeEmailFragment instance) {
        DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
        ChangeEmailFragment_MembersInjector.injectViewModel(instance, provideViewModelProvider.get());
        return instance;
      }
    }

    private final class MAM_CDFI_ConfirmationDialogFragmentSubcomponentBuilder extends MainActivityModule_ConfirmationDialogFragmentInjector.ConfirmationDialogFragmentSubcomponent.Builder {
      private ConfirmationDialogFragment seedInstance;

      @Override
      public MainActivityModule_ConfirmationDialogFragmentInjector.ConfirmationDialogFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(ConfirmationDialogFragment.class.getCanonicalName() + " must be set");
        }
        return new MAM_CDFI_ConfirmationDialogFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(ConfirmationDialogFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Dialog fragments are injected through DaggerAppCompatDialogFragment's members injector
     * instead of DaggerFragment's. Only the child fragment injector is set.
     */
    private final class MAM_CDFI_ConfirmationDialogFragmentSubcomponentImpl implements MainActivityModule_ConfirmationDialogFragmentInjector.ConfirmationDialogFragmentSubcomponent {
      private MAM_CDFI_ConfirmationDialogFragmentSubcomponentImpl(
          MAM_CDFI_ConfirmationDialogFragmentSubcomponentBuilder builder) {
      }

      @Override
      public void inject(ConfirmationDialogFragment arg0) {
        injectConfirmationDialogFragment(arg0);
      }

      @CanIgnoreReturnValue
      private ConfirmationDialogFragment injectConfirmationDialogFragment(
          ConfirmationDialogFragment instance) {
        // Child fragments of this dialog are resolved against MainActivity's map, not
        // SmartCaptureActivity's.
        DaggerAppCompatDialogFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
        return instance;
      }
    }

    private final class LoadingDialogFragmentSubcomponentBuilder extends MainActivityModule_LoadingDialogFragmentInjector.LoadingDialogFragmentSubcomponent.Builder {
      private LoadingDialogFragment seedInstance;

      @Override
      public MainActivityModule_LoadingDialogFragmentInjector.LoadingDialogFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(LoadingDialogFragment.class.getCanonicalName() + " must be set");
        }
        return new LoadingDialogFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(LoadingDialogFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Loading dialog uses the same dialog injector with only the child fragment injector set; the
     * logging-in dialog below does the same.
     */
    private final class LoadingDialogFragmentSubcomponentImpl implements MainActivityModule_LoadingDialogFragmentInjector.LoadingDialogFragmentSubcomponent {
      private LoadingDialogFragmentSubcomponentImpl(LoadingDialogFragmentSubcomponentBuilder builder) {
      }

      @Override
      public void inject(LoadingDialogFragment arg0) {
        injectLoadingDialogFragment(arg0);
      }

      @CanIgnoreReturnValue
      private LoadingDialogFragment injectLoadingDialogFragment(LoadingDialogFragment instance) {
        DaggerAppCompatDialogFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
        return instance;
      }
    }

    private final class LoggingInDialogFragmentSubcomponentBuilder extends MainActivityModule_LoggingInDialogFragmentInjector.LoggingInDialogFragmentSubcomponent.Builder {
      private LoggingInDialogFragment seedInstance;

      @Override
      public MainActivityModule_LoggingInDialogFragmentInjector.LoggingInDialogFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(LoggingInDialogFragment.class.getCanonicalName() + " must be set");
        }
        return new LoggingInDialogFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(LoggingInDialogFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    private final class LoggingInDialogFragmentSubcomponentImpl implements MainActivityModule_LoggingInDialogFragmentInjector.LoggingInDialogFragmentSubcomponent {
      private LoggingInDialogFragmentSubcomponentImpl(
          LoggingInDialogFragmentSubcomponentBuilder builder) {
      }

      @Override
      public void inject(LoggingInDialogFragment arg0) {
        injectLoggingInDialogFragment(arg0);
      }

      @CanIgnoreReturnValue
      private LoggingInDialogFragment injectLoggingInDialogFragment(
          LoggingInDialogFragment instance) {
        DaggerAppCompatDialogFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
        return instance;
      }
    }

    private final class ChangeMobileNumberFragmentSubcomponentBuilder extends MainActivityModule_ChangeMobileNumberFragmentInjector.ChangeMobileNumberFragmentSubcomponent.Builder {
      private ChangeMobileNumberFragment seedInstance;

      @Override
      public MainActivityModule_ChangeMobileNumberFragmentInjector.ChangeMobileNumberFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(ChangeMobileNumberFragment.class.getCanonicalName() + " must be set");
        }
        return new ChangeMobileNumberFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(ChangeMobileNumberFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * The mobile view model is fragment-scoped here. Its holder is the single app-wide one wrapped
     * in DoubleCheck in initialize.
     */
    private final class ChangeMobileNumberFragmentSubcomponentImpl implements MainActivityModule_ChangeMobileNumberFragmentInjector.ChangeMobileNumberFragmentSubcomponent {
      private Provider<ChangeMobileNumberFragment> seedInstanceProvider;

      private Provider<ChangeMobileNumberViewModel> provideChangeMobileNumberViewModelProvider;

      private ChangeMobileNumberFragmentSubcomponentImpl(
          ChangeMobileNumberFragmentSubcomponentBuilder builder) {

        initialize(builder);
      }

      @SuppressWarnings("unchecked")
      private void initialize(final ChangeMobileNumberFragmentSubcomponentBuilder builder) {
        this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
        // The ChangeMobileNumberFragment is the owner; DoubleCheck keeps one view model per
        // subcomponent.
        this.provideChangeMobileNumberViewModelProvider = DoubleCheck.provider(ChangeMobileNumberFragmentModule_ProvideChangeMobileNumberViewModelFactory.create(viewModelFactoryProvider, seedInstanceProvider));
      }

      @Override
      public void inject(ChangeMobileNumberFragment arg0) {
        injectChangeMobileNumberFragment(arg0);
      }

      @CanIgnoreReturnValue
      private ChangeMobileNumberFragment injectChangeMobileNumberFragment(
          ChangeMobileNumberFragment instance) {
        DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
        ChangeMobileNumberFragment_MembersInjector.injectChangeMobileViewModel(instance, provideChangeMobileNumberViewModelProvider.get());
        return instance;
      }
    }

    private final class ChangeLandlineNumberFragmentSubcomponentBuilder extends MainActivityModule_ChangeLandlineNumberFragmentInjector.ChangeLandlineNumberFragmentSubcomponent.Builder {
      private ChangeLandlineNumberFragment seedInstance;

      @Override
      public MainActivityModule_ChangeLandlineNumberFragmentInjector.ChangeLandlineNumberFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(ChangeLandlineNumberFragment.class.getCanonicalName() + " must be set");
        }
        return new ChangeLandlineNumberFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(ChangeLandlineNumberFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Mirrors the mobile screen. The landline holder is also app-wide, so all landline view models
     * share it.
     */
    private final class ChangeLandlineNumberFragmentSubcomponentImpl implements MainActivityModule_ChangeLandlineNumberFragmentInjector.ChangeLandlineNumberFragmentSubcomponent {
      private Provider<ChangeLandlineNumberFragment> seedInstanceProvider;

      private Provider<ChangeLandlineNumberViewModel> provideChangeLandlineViewModelProvider;

      private ChangeLandlineNumberFragmentSubcomponentImpl(
          ChangeLandlineNumberFragmentSubcomponentBuilder builder) {

        initialize(builder);
      }

      @SuppressWarnings("unchecked")
      private void initialize(final ChangeLandlineNumberFragmentSubcomponentBuilder builder) {
        this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
        this.provideChangeLandlineViewModelProvider = DoubleCheck.provider(ChangeLandlineNumberFragmentModule_ProvideChangeLandlineViewModelFactory.create(viewModelFactoryProvider, seedInstanceProvider));
      }

      @Override
      public void inject(ChangeLandlineNumberFragment arg0) {
        injectChangeLandlineNumberFragment(arg0);
      }

      @CanIgnoreReturnValue
      private ChangeLandlineNumberFragment injectChangeLandlineNumberFragment(
          ChangeLandlineNumberFragment instance) {
        DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
        // The members injector method is named inject_viewModel, unlike the injectViewModel used
        // elsewhere.
        ChangeLandlineNumberFragment_MembersInjector.inject_viewModel(instance, provideChangeLandlineViewModelProvider.get());
        return instance;
      }
    }

    private final class ImprintFragmentSubcomponentBuilder extends MainActivityModule_ImprintFragmentInjector.ImprintFragmentSubcomponent.Builder {
      private ImprintFragment seedInstance;

      @Override
      public MainActivityModule_ImprintFragmentInjector.ImprintFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(ImprintFragment.class.getCanonicalName() + " must be set");
        }
        return new ImprintFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(ImprintFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    private final class ImprintFragmentSubcomponentImpl implements MainActivityModule_ImprintFragmentInjector.ImprintFragmentSubcomponent {
      private ImprintFragmentSubcomponentImpl(ImprintFragmentSubcomponentBuilder builder) {
      }

      @Override
      public void inject(ImprintFragment arg0) {
        injectImprintFragment(arg0);
      }

      @CanIgnoreReturnValue
      private ImprintFragment injectImprintFragment(ImprintFragment instance) {
        DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
        return instance;
      }
    }

    private final class DataProtectionFragmentSubcomponentBuilder extends MainActivityModule_DataProtectionFragmentInjector.DataProtectionFragmentSubcomponent.Builder {
      private DataProtectionFragment seedInstance;

      @Override
      public MainActivityModule_DataProtectionFragmentInjector.DataProtectionFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(DataProtectionFragment.class.getCanonicalName() + " must be set");
        }
        return new DataProtectionFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(DataProtectionFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Data protection, like imprint above it, takes only the child injector.
     */
    private final class DataProtectionFragmentSubcomponentImpl implements MainActivityModule_DataProtectionFragmentInjector.DataProtectionFragmentSubcomponent {
      private DataProtectionFragmentSubcomponentImpl(
          DataProtectionFragmentSubcomponentBuilder builder) {
      }

      @Override
      public void inject(DataProtectionFragment arg0) {
        injectDataProtectionFragment(arg0);
      }

      @CanIgnoreReturnValue
      private DataProtectionFragment injectDataProtectionFragment(DataProtectionFragment instance) {
        DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
        return instance;
      }
    }

    private final class DeleteRegistrationFragmentSubcomponentBuilder extends MainActivityModule_DeleteRegistrationFragmentInjector.DeleteRegistrationFragmentSubcomponent.Builder {
      private DeleteRegistrationFragment seedInstance;

      @Override
      public MainActivityModule_DeleteRegistrationFragmentInjector.DeleteRegistrationFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(DeleteRegistrationFragment.class.getCanonicalName() + " must be set");
        }
        return new DeleteRegistrationFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(DeleteRegistrationFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * No view model. The fragment receives the deactivation, deactivation error and logout error
     * subjects and the Authenticator; the Authenticator was built from those same subject
     * instances.
     */
    private final class DeleteRegistrationFragmentSubcomponentImpl implements MainActivityModule_DeleteRegistrationFragmentInjector.DeleteRegistrationFragmentSubcomponent {
      private DeleteRegistrationFragmentSubcomponentImpl(
          DeleteRegistrationFragmentSubcomponentBuilder builder) {
      }

      @Override
      public void inject(DeleteRegistrationFragment arg0) {
        injectDeleteRegistrationFragment(arg0);
      }

      @CanIgnoreReturnValue
      private DeleteRegistrationFragment injectDeleteRegistrationFragment(
          DeleteRegistrationFragment instance) {
        DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
        DeleteRegistrationFragment_MembersInjector.injectDeactivationSubject(instance, provideDeactivationBehaviourSubjectProvider.get());
        DeleteRegistrationFragment_MembersInjector.injectDeactivationErrorSubject(instance, provideDeactivationErrorSubjectProvider.get());
        DeleteRegistrationFragment_MembersInjector.injectLogoutErrorSubject(instance, provideLogoutErrorSubjectProvider.get());
        DeleteRegistrationFragment_MembersInjector.injectAuthenticator(instance, provideAuthenticatorProvider.get());
        return instance;
      }
    }

    private final class LoginConfirmationFragmentSubcomponentBuilder extends MainActivityModule_LoginConfirmationFragmentInjector.LoginConfirmationFragmentSubcomponent.Builder {
      private LoginConfirmationFragment seedInstance;

      @Override
      public MainActivityModule_LoginConfirmationFragmentInjector.LoginConfirmationFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(LoginConfirmationFragment.class.getCanonicalName() + " must be set");
        }
        return new LoginConfirmationFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(LoginConfirmationFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Owns a fragment-scoped LoginConfirmationViewModel. Its holder comes from a factory with no
     * inputs.
     */
    private final class LoginConfirmationFragmentSubcomponentImpl implements MainActivityModule_LoginConfirmationFragmentInjector.LoginConfirmationFragmentSubcomponent {
      private Provider<LoginConfirmationFragment> seedInstanceProvider;

      private Provider<LoginConfirmationViewModel> provideViewModelProvider;

      private LoginConfirmationFragmentSubcomponentImpl(
          LoginConfirmationFragmentSubcomponentBuilder builder) {

        initialize(builder);
      }

      @SuppressWarnings("unchecked")
      private void initialize(final LoginConfirmationFragmentSubcomponentBuilder builder) {
        this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
        this.provideViewModelProvider = DoubleCheck.provider(LoginConfirmationFragmentModule_ProvideViewModelFactory.create(viewModelFactoryProvider, seedInstanceProvider));
      }

      @Override
      public void inject(LoginConfirmationFragment arg0) {
        injectLoginConfirmationFragment(arg0);
      }

      @CanIgnoreReturnValue
      private LoginConfirmationFragment injectLoginConfirmationFragment(
          LoginConfirmationFragment instance) {
        DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
        // The confirmed and confirmation-error subjects are the app-wide ones the Authenticator
        // also holds.
        LoginConfirmationFragment_MembersInjector.injectLoginConfirmedSubject(instance, provideLoginConfirmedSubjectProvider.get());
        LoginConfirmationFragment_MembersInjector.injectLoginConfirmationErrorSubject(instance, provideLoginConfirmationErrorSubjectProvider.get());
        LoginConfirmationFragment_MembersInjector.injectSchedulerProvider(instance, provideSchedulerProvider.get());
        LoginConfirmationFragment_MembersInjector.injectAuthenticator(instance, provideAuthenticatorProvider.get());
        LoginConfirmationFragment_MembersInjector.injectViewModel(instance, provideViewModelProvider.get());
        return instance;
      }
    }

    private final class MailboxWelcomeFragmentSubcomponentBuilder extends MainActivityModule_MailboxWelcomeFragmentInjector.MailboxWelcomeFragmentSubcomponent.Builder {
      private MailboxWelcomeFragment seedInstance;

      @Override
      public MainActivityModule_MailboxWelcomeFragmentInjector.MailboxWelcomeFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(MailboxWelcomeFragment.class.getCanonicalName() + " must be set");
        }
        return new MailboxWelcomeFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(MailboxWelcomeFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    private final class MailboxWelcomeFragmentSubcomponentImpl implements MainActivityModule_MailboxWelcomeFragmentInjector.MailboxWelcomeFragmentSubcomponent {
      private MailboxWelcomeFragmentSubcomponentImpl(
          MailboxWelcomeFragmentSubcomponentBuilder builder) {
      }

      @Override
      public void inject(MailboxWelcomeFragment arg0) {
        injectMailboxWelcomeFragment(arg0);
      }

      @CanIgnoreReturnValue
      private MailboxWelcomeFragment injectMailboxWelcomeFragment(MailboxWelcomeFragment instance) {
        DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
        return instance;
      }
    }

    private final class MailboxFragmentSubcomponentBuilder extends MainActivityModule_MailboxFragmentInjector.MailboxFragmentSubcomponent.Builder {
      private MailboxFragment seedInstance;

      @Override
      public MainActivityModule_MailboxFragmentInjector.MailboxFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(MailboxFragment.class.getCanonicalName() + " must be set");
        }
        return new MailboxFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(MailboxFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * The mailbox view model is built with the enclosing MainActivity as owner, not the fragment;
     * this subcomponent keeps no seed provider of its own.
     */
    private final class MailboxFragmentSubcomponentImpl implements MainActivityModule_MailboxFragmentInjector.MailboxFragmentSubcomponent {
      private Provider<MailboxViewModel> provideMailboxViewModelProvider;

      private MailboxFragmentSubcomponentImpl(MailboxFragmentSubcomponentBuilder builder) {

        initialize(builder);
      }

      @SuppressWarnings("unchecked")
      private void initialize(final MailboxFragmentSubcomponentBuilder builder) {
        this.provideMailboxViewModelProvider = DoubleCheck.provider(MailboxFragmentModule_ProvideMailboxViewModelFactory.create(viewModelFactoryProvider, MainActivitySubcomponentImpl.this.seedInstanceProvider));
      }

      @Override
      public void inject(MailboxFragment arg0) {
        injectMailboxFragment(arg0);
      }

      @CanIgnoreReturnValue
      private MailboxFragment injectMailboxFragment(MailboxFragment instance) {
        DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
        MailboxFragment_MembersInjector.injectViewModel(instance, provideMailboxViewModelProvider.get());
        return instance;
      }
    }

    private final class PDFDetailFragmentSubcomponentBuilder extends MainActivityModule_PdfDetailFragmentInjector.PDFDetailFragmentSubcomponent.Builder {
      private PDFDetailFragment seedInstance;

      @Override
      public MainActivityModule_PdfDetailFragmentInjector.PDFDetailFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(PDFDetailFragment.class.getCanonicalName() + " must be set");
        }
        return new PDFDetailFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(PDFDetailFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Asks for the same MailboxViewModel type with the activity as owner, as MailboxFragment does.
     */
    private final class PDFDetailFragmentSubcomponentImpl implements MainActivityModule_PdfDetailFragmentInjector.PDFDetailFragmentSubcomponent {
      private Provider<MailboxViewModel> provideMailboxViewModelProvider;

      private PDFDetailFragmentSubcomponentImpl(PDFDetailFragmentSubcomponentBuilder builder) {

        initialize(builder);
      }

      @SuppressWarnings("unchecked")
      private void initialize(final PDFDetailFragmentSubcomponentBuilder builder) {
        // This DoubleCheck memoizes per PDFDetail subcomponent only; it is not linked to
        // MailboxFragment's provider.
        this.provideMailboxViewModelProvider = DoubleCheck.provider(PDFDetailFragmentModule_ProvideMailboxViewModelFactory.create(viewModelFactoryProvider, MainActivitySubcomponentImpl.this.seedInstanceProvider));
      }

      @Override
      public void inject(PDFDetailFragment arg0) {
        injectPDFDetailFragment(arg0);
      }

      @CanIgnoreReturnValue
      private PDFDetailFragment injectPDFDetailFragment(PDFDetailFragment instance) {
        DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
        PDFDetailFragment_MembersInjector.injectViewModel(instance, provideMailboxViewModelProvider.get());
        return instance;
      }
    }
  }

  /**
   * Sits at root level so the root's activity builder provider can create it. build requires the
   * activity, and seedInstance rejects null.
   */
  private final class MainActivitySubcomponentBuilder extends AppModule_MainActivityInjector.MainActivitySubcomponent.Builder {
    private MainActivity seedInstance;

    @Override
    public AppModule_MainActivityInjector.MainActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(MainActivity.class.getCanonicalName() + " must be set");
      }
      return new MainActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MainActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Subcomponent for one SmartCaptureActivity, with builders for six fragment types and no
   * activity-scoped view model. The document fragment and the four additional information
   * fragments each request a DocumentViewModel with the activity as owner.
   */
  private final class SmartCaptureActivitySubcomponentImpl implements AppModule_SmartCaptureActivityInjector.SmartCaptureActivitySubcomponent {
    private Provider<SmartCaptureActivity> seedInstanceProvider;

    private Provider<SmartCaptureActivityModule_DocumentFragmentInjector.DocumentFragmentSubcomponent.Builder> documentFragmentSubcomponentBuilderProvider;

    private Provider<SmartCaptureActivityModule_ConfirmationDialogFragmentInjector.ConfirmationDialogFragmentSubcomponent.Builder> confirmationDialogFragmentSubcomponentBuilderProvider;

    private Provider<SmartCaptureActivityModule_AdditionalInformationFragmentInjector.AdditionalInformationFragmentSubcomponent.Builder> additionalInformationFragmentSubcomponentBuilderProvider;

    private Provider<SmartCaptureActivityModule_AdditionalInformationBankingFragmentInjector.AdditionalInformationBankingFragmentSubcomponent.Builder> additionalInformationBankingFragmentSubcomponentBuilderProvider;

    private Provider<SmartCaptureActivityModule_AdditionalInformationPhoneNumberFragmentInjector.AdditionalInformationPhoneNumberFragmentSubcomponent.Builder> additionalInformationPhoneNumberFragmentSubcomponentBuilderProvider;

    private Provider<SmartCaptureActivityModule_AdditionalInformationMessageFragmentInjector.AdditionalInformationMessageFragmentSubcomponent.Builder> additionalInformationMessageFragmentSubcomponentBuilderProvider;

    private SmartCaptureActivitySubcomponentImpl(SmartCaptureActivitySubcomponentBuilder builder) {

      initialize(builder);
    }

    /**
     * The expected size of 6 matches the six put calls. As with MainActivity, lookup is by exact
     * fragment class.
     */
    private Map<Class<? extends androidx.fragment.app.Fragment>, Provider<AndroidInjector.Factory<? extends androidx.fragment.app.Fragment>>> getMapOfClassOfAndProviderOfFactoryOf() {
      return ImmutableMap.<Class<? extends androidx.fragment.app.Fragment>, Provider<AndroidInjector.Factory<? extends androidx.fragment.app.Fragment>>>builderWithExpectedSize(6).put(DocumentFragment.class, (Provider) documentFragmentSubcomponentBuilderProvider).put(ConfirmationDialogFragment.class, (Provider) confirmationDialogFragmentSubcomponentBuilderProvider).put(AdditionalInformationFragment.class, (Provider) additionalInformationFragmentSubcomponentBuilderProvider).put(AdditionalInformationBankingFragment.class, (Provider) additionalInformationBankingFragmentSubcomponentBuilderProvider).put(AdditionalInformationPhoneNumberFragment.class, (Provider) additionalInformationPhoneNumberFragmentSubcomponentBuilderProvider).put(AdditionalInformationMessageFragment.class, (Provider) additionalInformationMessageFragmentSubcomponentBuilderProvider).build();
    }

    /**
     * Returns a new injector per call. Fragments injected under this activity dispatch their
     * children against these six entries.
     */
    private DispatchingAndroidInjector<androidx.fragment.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SmartCaptureActivitySubcomponentBuilder builder) {
      // Each builder provider returns a new builder on every get(), so each injected fragment gets
      // its own subcomponent.
      this.documentFragmentSubcomponentBuilderProvider = new Provider<SmartCaptureActivityModule_DocumentFragmentInjector.DocumentFragmentSubcomponent.Builder>() {
        @Override
        public SmartCaptureActivityModule_DocumentFragmentInjector.DocumentFragmentSubcomponent.Builder get() {
          return new DocumentFragmentSubcomponentBuilder();
        }
      };
      this.confirmationDialogFragmentSubcomponentBuilderProvider = new Provider<SmartCaptureActivityModule_ConfirmationDialogFragmentInjector.ConfirmationDialogFragmentSubcomponent.Builder>() {
        @Override
        public SmartCaptureActivityModule_ConfirmationDialogFragmentInjector.ConfirmationDialogFragmentSubcomponent.Builder get() {
          return new SCAM_CDFI_ConfirmationDialogFragmentSubcomponentBuilder();
        }
      };
      this.additionalInformationFragmentSubcomponentBuilderProvider = new Provider<SmartCaptureActivityModule_AdditionalInformationFragmentInjector.AdditionalInformationFragmentSubcomponent.Builder>() {
        @Override
        public SmartCaptureActivityModule_AdditionalInformationFragmentInjector.AdditionalInformationFragmentSubcomponent.Builder get() {
          return new AdditionalInformationFragmentSubcomponentBuilder();
        }
      };
      this.additionalInformationBankingFragmentSubcomponentBuilderProvider = new Provider<SmartCaptureActivityModule_AdditionalInformationBankingFragmentInjector.AdditionalInformationBankingFragmentSubcomponent.Builder>() {
        @Override
        public SmartCaptureActivityModule_AdditionalInformationBankingFragmentInjector.AdditionalInformationBankingFragmentSubcomponent.Builder get() {
          return new AdditionalInformationBankingFragmentSubcomponentBuilder();
        }
      };
      this.additionalInformationPhoneNumberFragmentSubcomponentBuilderProvider = new Provider<SmartCaptureActivityModule_AdditionalInformationPhoneNumberFragmentInjector.AdditionalInformationPhoneNumberFragmentSubcomponent.Builder>() {
        @Override
        public SmartCaptureActivityModule_AdditionalInformationPhoneNumberFragmentInjector.AdditionalInformationPhoneNumberFragmentSubcomponent.Builder get() {
          return new AdditionalInformationPhoneNumberFragmentSubcomponentBuilder();
        }
      };
      this.additionalInformationMessageFragmentSubcomponentBuilderProvider = new Provider<SmartCaptureActivityModule_AdditionalInformationMessageFragmentInjector.AdditionalInformationMessageFragmentSubcomponent.Builder>() {
        @Override
        public SmartCaptureActivityModule_AdditionalInformationMessageFragmentInjector.AdditionalInformationMessageFragmentSubcomponent.Builder get() {
          return new AdditionalInformationMessageFragmentSubcomponentBuilder();
        }
      };
      // Assigned last because nothing in this initialize captures it. Fragment subcomponents read
      // it only when they are built later, during injection.
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
    }

    @Override
    public void inject(SmartCaptureActivity arg0) {
      injectSmartCaptureActivity(arg0);
    }

    /**
     * Sets only three members: the shared smart capture manager, the androidx fragment injector
     * from this subcomponent's six-entry map, and the finish-activities subject that MainActivity
     * also receives. No framework fragment injector or scheduler is set here.
     */
    @CanIgnoreReturnValue
    private SmartCaptureActivity injectSmartCaptureActivity(SmartCaptureActivity instance) {
      SmartCaptureActivity_MembersInjector.injectSmartCaptureManager(instance, provideSmartCaptureManagerProvider.get());
      SmartCaptureActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      SmartCaptureActivity_MembersInjector.injectFinishActivitiesSubject(instance, provideFinishActivitiesSubjectProvider.get());
      return instance;
    }

    private final class DocumentFragmentSubcomponentBuilder extends SmartCaptureActivityModule_DocumentFragmentInjector.DocumentFragmentSubcomponent.Builder {
      private DocumentFragment seedInstance;

      @Override
      public SmartCaptureActivityModule_DocumentFragmentInjector.DocumentFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(DocumentFragment.class.getCanonicalName() + " must be set");
        }
        return new DocumentFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(DocumentFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Holds only a view model provider; injection sets the view model and no child fragment
     * injector.
     */
    private final class DocumentFragmentSubcomponentImpl implements SmartCaptureActivityModule_DocumentFragmentInjector.DocumentFragmentSubcomponent {
      private Provider<DocumentViewModel> provideViewModelProvider;

      private DocumentFragmentSubcomponentImpl(DocumentFragmentSubcomponentBuilder builder) {

        initialize(builder);
      }

      @SuppressWarnings("unchecked")
      private void initialize(final DocumentFragmentSubcomponentBuilder builder) {
        // The owner passed is the SmartCaptureActivity, as for the four additional information
        // fragments, which also ask for a DocumentViewModel.
        this.provideViewModelProvider = DoubleCheck.provider(DocumentFragmentModule_ProvideViewModelFactory.create(viewModelFactoryProvider, SmartCaptureActivitySubcomponentImpl.this.seedInstanceProvider));
      }

      @Override
      public void inject(DocumentFragment arg0) {
        injectDocumentFragment(arg0);
      }

      @CanIgnoreReturnValue
      private DocumentFragment injectDocumentFragment(DocumentFragment instance) {
        DocumentFragment_MembersInjector.injectViewModel(instance, provideViewModelProvider.get());
        return instance;
      }
    }

    private final class SCAM_CDFI_ConfirmationDialogFragmentSubcomponentBuilder extends SmartCaptureActivityModule_ConfirmationDialogFragmentInjector.ConfirmationDialogFragmentSubcomponent.Builder {
      private ConfirmationDialogFragment seedInstance;

      @Override
      public SmartCaptureActivityModule_ConfirmationDialogFragmentInjector.ConfirmationDialogFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(ConfirmationDialogFragment.class.getCanonicalName() + " must be set");
        }
        return new SCAM_CDFI_ConfirmationDialogFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(ConfirmationDialogFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Same ConfirmationDialogFragment class as MAM_CDFI under MainActivity. Here the child
     * injector comes from SmartCaptureActivity's map.
     */
    private final class SCAM_CDFI_ConfirmationDialogFragmentSubcomponentImpl implements SmartCaptureActivityModule_ConfirmationDialogFragmentInjector.ConfirmationDialogFragmentSubcomponent {
      private SCAM_CDFI_ConfirmationDialogFragmentSubcomponentImpl(
          SCAM_CDFI_ConfirmationDialogFragmentSubcomponentBuilder builder) {
      }

      @Override
      public void inject(ConfirmationDialogFragment arg0) {
        injectConfirmationDialogFragment(arg0);
      }

      @CanIgnoreReturnValue
      private ConfirmationDialogFragment injectConfirmationDialogFragment(
          ConfirmationDialogFragment instance) {
        DaggerAppCompatDialogFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
        return instance;
      }
    }

    private final class AdditionalInformationFragmentSubcomponentBuilder extends SmartCaptureActivityModule_AdditionalInformationFragmentInjector.AdditionalInformationFragmentSubcomponent.Builder {
      private AdditionalInformationFragment seedInstance;

      @Override
      public SmartCaptureActivityModule_AdditionalInformationFragmentInjector.AdditionalInformationFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(AdditionalInformationFragment.class.getCanonicalName() + " must be set");
        }
        return new AdditionalInformationFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(AdditionalInformationFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Owns a DocumentViewModel provider with the activity as owner. The banking, phone number and
     * message fragments below repeat this shape.
     */
    private final class AdditionalInformationFragmentSubcomponentImpl implements SmartCaptureActivityModule_AdditionalInformationFragmentInjector.AdditionalInformationFragmentSubcomponent {
      private Provider<DocumentViewModel> provideAdditionalInformationViewModelProvider;

      private AdditionalInformationFragmentSubcomponentImpl(
          AdditionalInformationFragmentSubcomponentBuilder builder) {

        initialize(builder);
      }

      @SuppressWarnings("unchecked")
      private void initialize(final AdditionalInformationFragmentSubcomponentBuilder builder) {
        // DoubleCheck memoizes per subcomponent, so each additional information fragment instance
        // holds one view model from the app-wide factory.
        this.provideAdditionalInformationViewModelProvider = DoubleCheck.provider(AdditionalInformationFragmentModule_ProvideAdditionalInformationViewModelFactory.create(viewModelFactoryProvider, SmartCaptureActivitySubcomponentImpl.this.seedInstanceProvider));
      }

      @Override
      public void inject(AdditionalInformationFragment arg0) {
        injectAdditionalInformationFragment(arg0);
      }

      @CanIgnoreReturnValue
      private AdditionalInformationFragment injectAdditionalInformationFragment(
          AdditionalInformationFragment instance) {
        DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
        AdditionalInformationFragment_MembersInjector.injectViewModel(instance, provideAdditionalInformationViewModelProvider.get());
        return instance;
      }
    }

    private final class AdditionalInformationBankingFragmentSubcomponentBuilder extends SmartCaptureActivityModule_AdditionalInformationBankingFragmentInjector.AdditionalInformationBankingFragmentSubcomponent.Builder {
      private AdditionalInformationBankingFragment seedInstance;

      @Override
      public SmartCaptureActivityModule_AdditionalInformationBankingFragmentInjector.AdditionalInformationBankingFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(AdditionalInformationBankingFragment.class.getCanonicalName() + " must be set");
        }
        return new AdditionalInformationBankingFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(AdditionalInformationBankingFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    private final class AdditionalInformationBankingFragmentSubcomponentImpl implements SmartCaptureActivityModule_AdditionalInformationBankingFragmentInjector.AdditionalInformationBankingFragmentSubcomponent {
      private Provider<DocumentViewModel> provideAdditionalInformationViewModelProvider;

      private AdditionalInformationBankingFragmentSubcomponentImpl(
          AdditionalInformationBankingFragmentSubcomponentBuilder builder) {

        initialize(builder);
      }

      @SuppressWarnings("unchecked")
      private void initialize(final AdditionalInformationBankingFragmentSubcomponentBuilder builder) {
        // The banking step uses the same owner and factory as the document and additional
        // information fragments.
        this.provideAdditionalInformationViewModelProvider = DoubleCheck.provider(AdditionalInformationBankingFragmentModule_ProvideAdditionalInformationViewModelFactory.create(viewModelFactoryProvider, SmartCaptureActivitySubcomponentImpl.this.seedInstanceProvider));
      }

      @Override
      public void inject(AdditionalInformationBankingFragment arg0) {
        injectAdditionalInformationBankingFragment(arg0);
      }

      @CanIgnoreReturnValue
      private AdditionalInformationBankingFragment injectAdditionalInformationBankingFragment(
          AdditionalInformationBankingFragment instance) {
        DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
        AdditionalInformationBankingFragment_MembersInjector.injectViewModel(instance, provideAdditionalInformationViewModelProvider.get());
        return instance;
      }
    }

    private final class AdditionalInformationPhoneNumberFragmentSubcomponentBuilder extends SmartCaptureActivityModule_AdditionalInformationPhoneNumberFragmentInjector.AdditionalInformationPhoneNumberFragmentSubcomponent.Builder {
      private AdditionalInformationPhoneNumberFragment seedInstance;

      @Override
      public SmartCaptureActivityModule_AdditionalInformationPhoneNumberFragmentInjector.AdditionalInformationPhoneNumberFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(AdditionalInformationPhoneNumberFragment.class.getCanonicalName() + " must be set");
        }
        return new AdditionalInformationPhoneNumberFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(AdditionalInformationPhoneNumberFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    private final class AdditionalInformationPhoneNumberFragmentSubcomponentImpl implements SmartCaptureActivityModule_AdditionalInformationPhoneNumberFragmentInjector.AdditionalInformationPhoneNumberFragmentSubcomponent {
      private Provider<DocumentViewModel> provideAdditionalInformationViewModelProvider;

      private AdditionalInformationPhoneNumberFragmentSubcomponentImpl(
          AdditionalInformationPhoneNumberFragmentSubcomponentBuilder builder) {

        initialize(builder);
      }

      @SuppressWarnings("unchecked")
      private void initialize(final AdditionalInformationPhoneNumberFragmentSubcomponentBuilder builder) {
        // The phone number step repeats the banking setup: activity as owner, one view model per
        // subcomponent.
        this.provideAdditionalInformationViewModelProvider = DoubleCheck.provider(AdditionalInformationPhoneNumberFragmentModule_ProvideAdditionalInformationViewModelFactory.create(viewModelFactoryProvider, SmartCaptureActivitySubcomponentImpl.this.seedInstanceProvider));
      }

      @Override
      public void inject(AdditionalInformationPhoneNumberFragment arg0) {
        injectAdditionalInformationPhoneNumberFragment(arg0);
      }

      @CanIgnoreReturnValue
      private AdditionalInformationPhoneNumberFragment injectAdditionalInformationPhoneNumberFragment(
          AdditionalInformationPhoneNumberFragment instance) {
        DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
        AdditionalInformationPhoneNumberFragment_MembersInjector.injectViewModel(instance, provideAdditionalInformationViewModelProvider.get());
        return instance;
      }
    }

    private final class AdditionalInformationMessageFragmentSubcomponentBuilder extends SmartCaptureActivityModule_AdditionalInformationMessageFragmentInjector.AdditionalInformationMessageFragmentSubcomponent.Builder {
      private AdditionalInformationMessageFragment seedInstance;

      @Override
      public SmartCaptureActivityModule_AdditionalInformationMessageFragmentInjector.AdditionalInformationMessageFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(AdditionalInformationMessageFragment.class.getCanonicalName() + " must be set");
        }
        return new AdditionalInformationMessageFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(AdditionalInformationMessageFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    private final class AdditionalInformationMessageFragmentSubcomponentImpl implements SmartCaptureActivityModule_AdditionalInformationMessageFragmentInjector.AdditionalInformationMessageFragmentSubcomponent {
      private Provider<DocumentViewModel> provideAdditionalInformationViewModelProvider;

      private AdditionalInformationMessageFragmentSubcomponentImpl(
          AdditionalInformationMessageFragmentSubcomponentBuilder builder) {

        initialize(builder);
      }

      @SuppressWarnings("unchecked")
      private void initialize(final AdditionalInformationMessageFragmentSubcomponentBuilder builder) {
        // The message step is the last of the four; it too is built from the app-wide factory with
        // the activity as owner.
        this.provideAdditionalInformationViewModelProvider = DoubleCheck.provider(AdditionalInformationMessageFragmentModule_ProvideAdditionalInformationViewModelFactory.create(viewModelFactoryProvider, SmartCaptureActivitySubcomponentImpl.this.seedInstanceProvider));
      }

      @Override
      public void inject(AdditionalInformationMessageFragment arg0) {
        injectAdditionalInformationMessageFragment(arg0);
      }

      @CanIgnoreReturnValue
      private AdditionalInformationMessageFragment injectAdditionalInformationMessageFragment(
          AdditionalInformationMessageFragment instance) {
        DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
        AdditionalInformationMessageFragment_MembersInjector.injectViewModel(instance, provideAdditionalInformationViewModelProvider.get());
        return instance;
      }
    }
  }

  /**
   * Root-level builder for SmartCaptureActivity's subcomponent. build throws IllegalStateException
   * unless seedInstance was called with a non-null activity.
   */
  private final class SmartCaptureActivitySubcomponentBuilder extends AppModule_SmartCaptureActivityInjector.SmartCaptureActivitySubcomponent.Builder {
    private SmartCaptureActivity seedInstance;

    @Override
    public AppModule_SmartCaptureActivityInjector.SmartCaptureActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(SmartCaptureActivity.class.getCanonicalName() + " must be set");
      }
      return new SmartCaptureActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SmartCaptureActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }
}
