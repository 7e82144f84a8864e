/*
 * Wires the app's object graph for Dagger. Repository implementations are bound to their
 * data-source interfaces, and two activities get their own injector subcomponents. The companion
 * object builds the HTTP stack and a set of application-wide Rx subjects. Every provider in the
 * companion is @Singleton, so each named subject is one instance shared by every class that
 * injects it, and the authenticator, interceptors, lifecycle listener and capture manager share
 * state through those instances. Three Retrofit setups exist: a shared one whose client carries
 * the token interceptor, one for the connection test without it, and one for the mailbox with its
 * own token interceptor.
 */
package de.bradatra.app

import android.content.Context

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector

import de.bradatra.app.api.AccessDataApi
import de.bradatra.app.api.ConnectionTestApi
import de.bradatra.app.api.HostsInterceptor
import de.bradatra.app.api.InvoiceApi
import de.bradatra.app.api.KeyCloakApi
import de.bradatra.app.api.MailboxApi
import de.bradatra.app.api.SickLeaveApi
import de.bradatra.app.api.UserDataApi
import de.bradatra.app.auth.AuthInterceptor
import de.bradatra.app.auth.Authenticator
import de.bradatra.app.auth.DracoonAuthInterceptor
import de.bradatra.app.data.NullOrEmptyConverterFactory
import de.bradatra.app.data.source.AccessDataDataSource
import de.bradatra.app.data.source.AccessDataRepository
import de.bradatra.app.data.source.ConnectionTestDataSource
import de.bradatra.app.data.source.ConnectionTestRepository
import de.bradatra.app.data.source.InvoiceDataSource
import de.bradatra.app.data.source.InvoiceRepository
import de.bradatra.app.data.source.KeyCloakDataSource
import de.bradatra.app.data.source.KeyCloakRepository
import de.bradatra.app.data.source.MailboxDataSource
import de.bradatra.app.data.source.MailboxRepository
import de.bradatra.app.data.source.SickLeaveDataSource
import de.bradatra.app.data.source.SickLeaveRepository
import de.bradatra.app.data.source.UserDataSource
import de.bradatra.app.data.source.UserRepository
import de.bradatra.app.exceptions.CustomError
import de.bradatra.app.mailbox.dracoon.DracoonCredentialsHolder
import de.bradatra.app.main.MainActivity
import de.bradatra.app.main.MainActivityModule
import de.bradatra.app.smartcapture.SmartCaptureActivity
import de.bradatra.app.smartcapture.SmartCaptureActivityModule
import de.bradatra.app.smartcapture.SmartCaptureManager
import de.bradatra.app.util.FileProvider
import de.bradatra.app.util.schedulers.SchedulerProvider
import de.bradatra.app.util.schedulers.SchedulerProviderImpl

import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

import java.util.concurrent.TimeUnit

import javax.inject.Named
import javax.inject.Singleton

import kotlin.jvm.JvmStatic

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * This is a Dagger Module. We use this to bind our Application class as a Context
 * in the AppComponent.
 */
// Module for AndroidInjector
@Suppress("unused")
@Module
abstract class AppModule {
    /**
     * Bind the Context to the Application class
     * @param app the Application class
     * @return the Application context
     */
    @Binds
    @AppContext
    abstract fun provideAppContext(app: App): Context

    @Binds
    @Singleton
    abstract fun provideUserDataSource(userRepository: UserRepository): UserDataSource

    @Binds
    @Singleton
    abstract fun provideKeyCloakDataSource(keyCloakRepository: KeyCloakRepository): KeyCloakDataSource

    @Binds
    @Singleton
    abstract fun provideAccessDataDataSource(accessDataRepository: AccessDataRepository): AccessDataDataSource

    @Binds
    @Singleton
    abstract fun provideMailboxDataSource(mailboxRepository: MailboxRepository): MailboxDataSource

    @Binds
    @Singleton
    abstract fun provideInvoicesDataSource(invoiceRepository: InvoiceRepository): InvoiceDataSource

    @Binds
    @Singleton
    abstract fun provideSickNotesDataSource(sickLeaveRepository: SickLeaveRepository): SickLeaveDataSource

    @Binds
    @Singleton
    abstract fun provideConnectionTestDataSource(connectionTestRepository: ConnectionTestRepository): ConnectionTestDataSource

    @ActivityScope
    @ContributesAndroidInjector(modules = [MainActivityModule::class])
    abstract fun mainActivityInjector(): MainActivity

    /**
     * Same pattern for SmartCaptureActivity with its own module; activity-scoped objects here are
     * separate from the main activity's.
     */
    @ActivityScope
    @ContributesAndroidInjector(modules = [SmartCaptureActivityModule::class])
    abstract fun smartCaptureActivityInjector(): SmartCaptureActivity

    @Module
    companion object {
        @Provides
        @Singleton
        @JvmStatic
        fun provideFileProvider(app: App): FileProvider {
            return FileProvider(app)
        }

        /**
         * One scheduler provider for the whole app, so every injected consumer uses the same
         * SchedulerProviderImpl instance.
         */
        @Provides
        @Singleton
        @JvmStatic
        fun provideSchedulerProvider(): SchedulerProvider {
            return SchedulerProviderImpl()
        }

        /**
         * This is the only Retrofit exposed to the graph, and the five API providers directly
         * below are created from it; the connection-test and mailbox APIs build their own instead.
         */
        @Provides
        @Singleton
        @JvmStatic
        fun provideRetrofit(
                authInterceptor: AuthInterceptor,
                nullOrEmptyConverterFactory: NullOrEmptyConverterFactory
        ): Retrofit {
            // OkHttp runs application interceptors in the order added, so the auth interceptor
            // sees each request before HostsInterceptor and the response passes back in reverse.
            // connectTimeout limits only establishing the connection; reads and writes keep
            // OkHttp's defaults.
            val client = OkHttpClient.Builder().connectTimeout(60, TimeUnit.SECONDS).addInterceptor(authInterceptor)
                .addInterceptor(HostsInterceptor)
                .build()

            // Retrofit asks converter factories in the order added and uses the first that returns
            // a converter, so nullOrEmptyConverterFactory gets first chance at each body and Gson
            // handles the rest; putting Gson first would bypass it, since Gson accepts any type.
            // The base URL has no path, so endpoint paths resolve against the host root.
            return Retrofit.Builder().baseUrl("https://app-backend.insurer.example").client(client)
                .addConverterFactory(nullOrEmptyConverterFactory)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build()
        }

        /**
         * Each API interface becomes a Retrofit proxy once; because the Retrofit is a singleton,
         * all five share one OkHttpClient with its connection pool and interceptors.
         */
        @Provides
        @Singleton
        @JvmStatic
        fun provideKeyCloakApi(retrofit: Retrofit): KeyCloakApi {
            return retrofit.create<KeyCloakApi>(KeyCloakApi::class.java)
        }

        @Provides
        @Singleton
        @JvmStatic
        fun provideUserDataApi(retrofit: Retrofit): UserDataApi {
            return retrofit.create<UserDataApi>(UserDataApi::class.java)
        }

        @Provides
        @Singleton
        @JvmStatic
        fun provideInvoicesApi(retrofit: Retrofit): InvoiceApi {
            return retrofit.create<InvoiceApi>(InvoiceApi::class.java)
        }

        @Provides
        @Singleton
        @JvmStatic
        fun provideSickNotesApi(retrofit: Retrofit): SickLeaveApi {
            return retrofit.create<SickLeaveApi>(SickLeaveApi::class.java)
        }

        @Provides
        @Singleton
        @JvmStatic
        fun provideAccessDataApi(retrofit: Retrofit): AccessDataApi {
            return retrofit.create<AccessDataApi>(AccessDataApi::class.java)
        }

        @Provides
        @Singleton
        @JvmStatic
        fun provideConnectionTestApi(): ConnectionTestApi {
            // Separate retrofit for the authentication domain, without the auth interceptor
            val client = OkHttpClient.Builder().connectTimeout(60, TimeUnit.SECONDS).addInterceptor(HostsInterceptor).build()

            // This base URL names a different host than the shared Retrofit, so ConnectionTestApi
            // paths resolve against that host's root.
            val retrofit = Retrofit.Builder().baseUrl("https://app-auth.insurer.example").client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build()

            return retrofit.create<ConnectionTestApi>(ConnectionTestApi::class.java)
        }

        /**
         * The mailbox API gets its own client whose interceptor is built from the mailbox token
         * subject rather than TokenSubject, so the two token streams stay independent.
         */
        @Provides
        @Singleton
        @JvmStatic
        fun provideMailboxApi(
                dracoonAuthInterceptor: DracoonAuthInterceptor,
                nullOrEmptyConverterFactory: NullOrEmptyConverterFactory
        ): MailboxApi {
            // Same interceptor order as the shared client: the mailbox auth interceptor runs
            // before HostsInterceptor.
            val client = OkHttpClient.Builder().connectTimeout(60, TimeUnit.SECONDS)
                .addInterceptor(dracoonAuthInterceptor).addInterceptor(HostsInterceptor).build()

            // The base URL ends in "/api/v4/", so a relative endpoint path such as "items"
            // resolves to .../api/v4/items, while a path beginning with "/" replaces the whole
            // path and drops the prefix; Retrofit also requires the trailing slash when the base
            // URL has path segments. Converter order matches the shared Retrofit.
            val retrofit = Retrofit.Builder().baseUrl("https://epostfach.insurer.example/api/v4/").client(client)
                .addConverterFactory(nullOrEmptyConverterFactory)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build()

            return retrofit.create<MailboxApi>(MailboxApi::class.java)
        }

        @Provides
        @Singleton
        @JvmStatic
        fun provideSmartCaptureManager(
                @AppContext app: Context,
                isActivatedSubject: BehaviorSubject<Int>
        ): SmartCaptureManager {
            return SmartCaptureManager(app, isActivatedSubject)
        }

        /**
         * A PublishSubject replays nothing, so a credentials holder emitted before a consumer
         * subscribes never reaches that consumer, unlike the BehaviorSubjects below, which give
         * each new subscriber their latest value.
         */
        @Provides
        @Singleton
        @JvmStatic
        @Named("DracoonCredentialHolderSubject")
        fun provideDracoonCredentialHolderSubject(): PublishSubject<DracoonCredentialsHolder> {
            return PublishSubject.create<DracoonCredentialsHolder>()
        }

        @Provides
        @Singleton
        @JvmStatic
        @Named("DracoonTokenSubject")
        fun provideDracoonTokenBehaviourSubject(): BehaviorSubject<String> {
            return BehaviorSubject.create<String>()
        }

        /**
         * Each error channel is its own singleton BehaviorSubject with no default, so a subscriber
         * receives nothing until an error is pushed, and afterwards receives the most recent error
         * on subscribing, even one raised long before.
         */
        @Provides
        @Singleton
        @JvmStatic
        @Named("ActivationErrorSubject")
        fun provideActivationErrorSubject(): BehaviorSubject<CustomError> {
            return BehaviorSubject.create<CustomError>()
        }

        @Provides
        @Singleton
        @JvmStatic
        @Named("DeactivationErrorSubject")
        fun provideDeactivationErrorSubject(): BehaviorSubject<CustomError> {
            return BehaviorSubject.create<CustomError>()
        }

        @Provides
        @Singleton
        @JvmStatic
        @Named("LoginErrorSubject")
        fun provideLoginErrorSubject(): BehaviorSubject<CustomError> {
            return BehaviorSubject.create<CustomError>()
        }

        @Provides
        @Singleton
        @JvmStatic
        @Named("LogoutErrorSubject")
        fun provideLogoutErrorSubject(): BehaviorSubject<CustomError> {
            return BehaviorSubject.create<CustomError>()
        }

        @Provides
        @Singleton
        @JvmStatic
        @Named("TransactionErrorSubject")
        fun provideTransactionErrorSubject(): BehaviorSubject<CustomError> {
            return BehaviorSubject.create<CustomError>()
        }

        @Provides
        @Singleton
        @JvmStatic
        @Named("GeneralErrorSubject")
        fun provideGeneralErrorSubject(): BehaviorSubject<CustomError> {
            return BehaviorSubject.create<CustomError>()
        }

        /**
         * The authenticator and AuthInterceptor are both constructed with this one instance, so
         * they see the same token stream.
         */
        @Provides
        @Singleton
        @JvmStatic
        @Named("TokenSubject")
        fun provideTokenBehaviourSubject(): BehaviorSubject<String> {
            return BehaviorSubject.create<String>()
        }

        @Provides
        @Singleton
        @JvmStatic
        @Named("DocumentIdSubject")
        fun provideDocumentIdBehaviourSubject(): BehaviorSubject<String> {
            return BehaviorSubject.create<String>()
        }

        @Provides
        @Singleton
        @JvmStatic
        fun provideIsActivatedBehaviourSubject(): BehaviorSubject<Int> {
            // Starts with Int.MIN_VALUE, so anyone subscribing before another value is pushed
            // receives Int.MIN_VALUE immediately instead of waiting.
            return BehaviorSubject.createDefault(Int.MIN_VALUE)
        }

        /**
         * Starts at false and is resolved by type alone; the lifecycle listener and the
         * authenticator share this instance.
         */
        @Provides
        @Singleton
        @JvmStatic
        fun provideIsInBackgroundBehaviourSubject(): BehaviorSubject<Boolean> {
            return BehaviorSubject.createDefault(false)
        }

        /**
         * Typed Any, so any object can be pushed. With no default, late subscribers get nothing
         * until the first emission, and afterwards each new subscription replays the latest one.
         */
        @Provides
        @Singleton
        @JvmStatic
        @Named("ActivationSubject")
        fun provideActivationBehaviourSubject(): BehaviorSubject<Any> {
            return BehaviorSubject.create()
        }

        @Provides
        @Singleton
        @JvmStatic
        @Named("DeactivationSubject")
        fun provideDeactivationBehaviourSubject(): BehaviorSubject<Any> {
            return BehaviorSubject.create()
        }

        @Provides
        @Singleton
        @JvmStatic
        @Named("LoginSubject")
        fun provideLoginBehaviourSubject(): BehaviorSubject<Any> {
            return BehaviorSubject.create()
        }

        /**
         * Despite "BehaviourSubject" in the provider name this is a PublishSubject: only
         * subscribers present at emission time receive a value, and nothing is replayed.
         */
        @Provides
        @Singleton
        @JvmStatic
        @Named("SecureSequenceSubject")
        fun provideSecureSequenceBehaviourSubject(): PublishSubject<Any> {
            return PublishSubject.create()
        }

        @Provides
        @Singleton
        @JvmStatic
        @Named("LoginConfirmationSubject")
        fun provideLoginConfirmationBehaviourSubject(): BehaviorSubject<String> {
            return BehaviorSubject.create<String>()
        }

        @Provides
        @Singleton
        @JvmStatic
        @Named("FinishActivitiesSubject")
        fun provideFinishActivitiesSubject(): BehaviorSubject<Any> {
            return BehaviorSubject.create()
        }

        /**
         * Like the unqualified Int subject, starts at Int.MIN_VALUE so first subscribers receive a
         * value at once.
         */
        @Provides
        @Singleton
        @JvmStatic
        @Named("PinCounterSubject")
        fun providePinCounterBehaviourSubject(): BehaviorSubject<Int> {
            return BehaviorSubject.createDefault(Int.MIN_VALUE)
        }

        @Provides
        @Singleton
        @JvmStatic
        @Named("LoginConfirmedSubject")
        fun provideLoginConfirmedSubject(): BehaviorSubject<Any> {
            return BehaviorSubject.create()
        }

        @Provides
        @Singleton
        @JvmStatic
        @Named("LoginConfirmationErrorSubject")
        fun provideLoginConfirmationErrorSubject(): BehaviorSubject<CustomError> {
            return BehaviorSubject.create<CustomError>()
        }

        /**
         * Collects the singleton subjects so the Authenticator holds the same instances that other
         * consumers inject; providing a fresh subject here instead would split that shared state.
         */
        @Provides
        @Singleton
        @JvmStatic
        fun provideAuthenticator(
                @Named("ActivationSubject") activationSubject: BehaviorSubject<Any>,
                @Named("PinCounterSubject") pinCounterSubject: BehaviorSubject<Int>,
                @Named("DeactivationSubject") deactivationSubject: BehaviorSubject<Any>,
                @Named("LoginSubject") loginSubject: BehaviorSubject<Any>,
                @Named("SecureSequenceSubject") secureSequenceSubject: PublishSubject<Any>,
                isActivatedSubject: BehaviorSubject<Int>,
                isBackgroundSubject: BehaviorSubject<Boolean>,
                @Named("ActivationErrorSubject") activationErrorSubject: BehaviorSubject<CustomError>,
                @Named("DeactivationErrorSubject") deactivationErrorSubject: BehaviorSubject<CustomError>,
                @Named("LoginErrorSubject") loginErrorSubject: BehaviorSubject<CustomError>,
                @Named("LogoutErrorSubject") logoutErrorSubject: BehaviorSubject<CustomError>,
                @Named("GeneralErrorSubject") generalErrorSubject: BehaviorSubject<CustomError>,
                @Named("FinishActivitiesSubject") finishActivitiesSubject: BehaviorSubject<Any>,
                @Named("TokenSubject") tokenSubject: BehaviorSubject<String>,
                keyCloakDataSource: KeyCloakDataSource,
                @Named("DocumentIdSubject") documentIdSubject: BehaviorSubject<String>,
                @Named("LoginConfirmationSubject") loginConfirmationSubject: BehaviorSubject<String>,
                @Named("LoginConfirmedSubject") loginConfirmedSubject: BehaviorSubject<Any>,
                @Named("LoginConfirmationErrorSubject") loginConfirmationErrorSubject: BehaviorSubject<CustomError>
        ): Authenticator {
            // The constructor takes arguments positionally in a different order from this method's
            // parameters, with the background subject first, and many share a type such as
            // BehaviorSubject<CustomError> or BehaviorSubject<Any>, so a swapped argument still
            // compiles; check the Authenticator constructor when editing this list.
            return Authenticator(
                isBackgroundSubject, activationSubject, pinCounterSubject, deactivationSubject,
                loginSubject, secureSequenceSubject, isActivatedSubject, finishActivitiesSubject, activationErrorSubject,
                deactivationErrorSubject, loginErrorSubject, logoutErrorSubject, generalErrorSubject, tokenSubject,
                keyCloakDataSource, documentIdSubject, loginConfirmationSubject, loginConfirmedSubject,
                loginConfirmationErrorSubject
            )
        }

        /**
         * The listener and the authenticator hold one BehaviorSubject<Boolean>, so whatever either
         * pushes into it, the other's subscriptions observe.
         */
        @Provides
        @Singleton
        @JvmStatic
        fun provideLifeCycleListener(isBackgroundSubject: BehaviorSubject<Boolean>): LifecycleListener {
            return LifecycleListener(isBackgroundSubject)
        }

        /**
         * The resulting interceptor goes into the shared client only, not into the connection-test
         * or mailbox clients.
         */
        @Provides
        @Singleton
        @JvmStatic
        fun provideAuthInterceptor(@Named("TokenSubject") tokenSubject: BehaviorSubject<String>): AuthInterceptor {
            return AuthInterceptor(tokenSubject)
        }

        /**
         * Built from the mailbox token subject, which no other provider in this module injects.
         */
        @Provides
        @Singleton
        @JvmStatic
        fun provideDracoonAuthInterceptor(@Named("DracoonTokenSubject") dracoonTokenBehaviorSubject: BehaviorSubject<String>): DracoonAuthInterceptor {
            return DracoonAuthInterceptor(dracoonTokenBehaviorSubject)
        }

        /**
         * One factory instance is reused by the shared Retrofit and the mailbox Retrofit; the
         * connection-test Retrofit does not receive it.
         */
        @Provides
        @Singleton
        @JvmStatic
        fun provideNullOrEmptyConverterFactory(): NullOrEmptyConverterFactory {
            return NullOrEmptyConverterFactory()
        }
    }
}
