/*
 * Registers a Dagger injector for each fragment and dialog hosted by MainActivity, and provides
 * one RegistrationViewModel shared across that activity. Each abstract method makes Dagger
 * generate a subcomponent that injects one fragment type, using only the modules in its list plus
 * whatever the parent graph offers. These subcomponents are children of the graph that installs
 * this module, so every fragment listed here can receive the same activity-scoped
 * RegistrationViewModel. A fragment type missing from this list cannot be injected through
 * MainActivity's injector.
 */
package de.bradatra.app.main

import androidx.lifecycle.ViewModelProviders
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector
import de.bradatra.app.ActivityScope
import de.bradatra.app.ConfirmationDialogFragment
import de.bradatra.app.ConfirmationDialogFragmentModule
import de.bradatra.app.FragmentScope
import de.bradatra.app.LoadingDialogFragment
import de.bradatra.app.LoadingDialogFragmentModule
import de.bradatra.app.ViewModelFactory
import de.bradatra.app.changeaddress.ChangeAddressFragment
import de.bradatra.app.changeaddress.ChangeAddressFragmentModule
import de.bradatra.app.changeemail.ChangeEmailFragment
import de.bradatra.app.changeemail.ChangeEmailFragmentModule
import de.bradatra.app.changephonenumber.changelandlinenumber.ChangeLandlineNumberFragment
import de.bradatra.app.changephonenumber.changelandlinenumber.ChangeLandlineNumberFragmentModule
import de.bradatra.app.changephonenumber.changemobilenumber.ChangeMobileNumberFragment
import de.bradatra.app.changephonenumber.changemobilenumber.ChangeMobileNumberFragmentModule
import de.bradatra.app.contact.ContactFragment
import de.bradatra.app.contact.ContactFragmentModule
import de.bradatra.app.dataprotection.DataProtectionFragment
import de.bradatra.app.dataprotection.DataProtectionFragmentModule
import de.bradatra.app.deleteregistration.DeleteRegistrationFragment
import de.bradatra.app.deleteregistration.DeleteRegistrationFragmentModule
import de.bradatra.app.help.HelpFragment
import de.bradatra.app.help.HelpFragmentModule
import de.bradatra.app.imprint.ImprintFragment
import de.bradatra.app.imprint.ImprintFragmentModule
import de.bradatra.app.login.LoggingInDialogFragment
import de.bradatra.app.login.LoggingInDialogFragmentModule
import de.bradatra.app.login.LoginFragment
import de.bradatra.app.login.LoginFragmentModule
import de.bradatra.app.loginconfirmation.LoginConfirmationFragment
import de.bradatra.app.loginconfirmation.LoginConfirmationFragmentModule
import de.bradatra.app.mailbox.MailboxWelcomeFragment
import de.bradatra.app.mailbox.MailboxWelcomeFragmentModule
import de.bradatra.app.mailbox.mailbox.MailboxFragment
import de.bradatra.app.mailbox.mailbox.MailboxFragmentModule
import de.bradatra.app.mailbox.pdfdetailview.PDFDetailFragment
import de.bradatra.app.mailbox.pdfdetailview.PDFDetailFragmentModule
import de.bradatra.app.profile.ProfileFragment
import de.bradatra.app.profile.ProfileFragmentModule
import de.bradatra.app.registration.RegistrationViewModel
import de.bradatra.app.registration.RegistrationWelcomeFragment
import de.bradatra.app.registration.RegistrationWelcomeFragmentModule
import de.bradatra.app.registration.accessdata.RegistrationAccessDataFragment
import de.bradatra.app.registration.accessdata.RegistrationAccessDataFragmentModule
import de.bradatra.app.registration.accountdata.RegistrationAccountDataFragment
import de.bradatra.app.registration.accountdata.RegistrationAccountDataFragmentModule
import de.bradatra.app.registration.email.RegistrationEmailFragment
import de.bradatra.app.registration.email.RegistrationEmailFragmentModule
import de.bradatra.app.registration.password.RegistrationPasswordFragment
import de.bradatra.app.registration.password.RegistrationPasswordFragmentModule
import de.bradatra.app.registration.personaldata.RegistrationPersonalDataFragment
import de.bradatra.app.registration.personaldata.RegistrationPersonalDataFragmentModule
import de.bradatra.app.settings.SettingsFragment
import de.bradatra.app.settings.SettingsFragmentModule
import de.bradatra.app.start.StartFragment
import de.bradatra.app.start.StartFragmentModule
import de.bradatra.app.uploadinvoice.UploadInvoiceGuidanceFragment
import de.bradatra.app.uploadsickleave.UploadSickLeaveGuidanceFragment
import de.bradatra.app.uploadsickleave.UploadSickLeaveGuidanceFragmentModule
import kotlin.jvm.JvmStatic

/**
 * Dagger generates the bodies of the abstract methods, so the class itself is never instantiated.
 * The companion object holds the one concrete binding.
 */
@Module
abstract class MainActivityModule {
    @FragmentScope
    @ContributesAndroidInjector(modules = [MainFragmentModule::class])
    abstract fun mainFragmentInjector(): MainFragment

    /**
     * The registration steps from here through the password step are separate fragments. Because
     * they sit under the same activity graph, they can all inject the single RegistrationViewModel
     * provided below and share the entered data across steps.
     */
    @FragmentScope
    @ContributesAndroidInjector(modules = [RegistrationWelcomeFragmentModule::class])
    abstract fun registrationWelcomeFragmentInjector(): RegistrationWelcomeFragment

    @FragmentScope
    @ContributesAndroidInjector(modules = [RegistrationEmailFragmentModule::class])
    abstract fun registrationEmailFragmentInjector(): RegistrationEmailFragment

    @FragmentScope
    @ContributesAndroidInjector(modules = [RegistrationAccessDataFragmentModule::class])
    abstract fun registrationAccessDataFragmentInjector(): RegistrationAccessDataFragment

    @FragmentScope
    @ContributesAndroidInjector(modules = [RegistrationAccountDataFragmentModule::class])
    abstract fun registrationAccountDataFragmentInjector(): RegistrationAccountDataFragment

    @FragmentScope
    @ContributesAndroidInjector(modules = [RegistrationPersonalDataFragmentModule::class])
    abstract fun registrationPersonalDataFragmentInjector(): RegistrationPersonalDataFragment

    @FragmentScope
    @ContributesAndroidInjector(modules = [RegistrationPasswordFragmentModule::class])
    abstract fun registrationPasswordFragmentInjector(): RegistrationPasswordFragment

    /**
     * Login and its confirmation screen follow the same pattern. Each has its own scoped
     * subcomponent with its own module, and the parent graph stays reachable for the shared
     * bindings.
     */
    @FragmentScope
    @ContributesAndroidInjector(modules = [LoginFragmentModule::class])
    abstract fun loginFragmentInjector(): LoginFragment

    @FragmentScope
    @ContributesAndroidInjector(modules = [LoginConfirmationFragmentModule::class])
    abstract fun loginConfirmationFragmentInjector(): LoginConfirmationFragment

    @FragmentScope
    @ContributesAndroidInjector(modules = [DeleteRegistrationFragmentModule::class])
    abstract fun deleteRegistrationFragmentInjector(): DeleteRegistrationFragment

    /**
     * Each remaining screen needs its matching module to supply its fragment-specific
     * dependencies. Adding a new screen means adding a method like this one, or injecting that
     * fragment will fail at runtime.
     */
    @FragmentScope
    @ContributesAndroidInjector(modules = [StartFragmentModule::class])
    abstract fun startFragmentInjector(): StartFragment

    @FragmentScope
    @ContributesAndroidInjector(modules = [ProfileFragmentModule::class])
    abstract fun profileFragmentInjector(): ProfileFragment

    @FragmentScope
    @ContributesAndroidInjector(modules = [ChangeAddressFragmentModule::class])
    abstract fun changeAddressFragmentInjector(): ChangeAddressFragment

    @FragmentScope
    @ContributesAndroidInjector(modules = [ChangeMobileNumberFragmentModule::class])
    abstract fun changeMobileNumberFragmentInjector(): ChangeMobileNumberFragment

    @FragmentScope
    @ContributesAndroidInjector(modules = [ChangeLandlineNumberFragmentModule::class])
    abstract fun changeLandlineNumberFragmentInjector(): ChangeLandlineNumberFragment

    @FragmentScope
    @ContributesAndroidInjector(modules = [ChangeEmailFragmentModule::class])
    abstract fun changeEmailFragmentInjector(): ChangeEmailFragment

    @FragmentScope
    @ContributesAndroidInjector(modules = [SettingsFragmentModule::class])
    abstract fun settingsFragmentInjector(): SettingsFragment

    @FragmentScope
    @ContributesAndroidInjector(modules = [DataProtectionFragmentModule::class])
    abstract fun dataProtectionFragmentInjector(): DataProtectionFragment

    @FragmentScope
    @ContributesAndroidInjector(modules = [ImprintFragmentModule::class])
    abstract fun imprintFragmentInjector(): ImprintFragment

    @FragmentScope
    @ContributesAndroidInjector(modules = [ContactFragmentModule::class])
    abstract fun contactFragmentInjector(): ContactFragment

    @FragmentScope
    @ContributesAndroidInjector(modules = [HelpFragmentModule::class])
    abstract fun helpFragmentInjector(): HelpFragment

    @FragmentScope
    @ContributesAndroidInjector(modules = [MailboxFragmentModule::class])
    abstract fun mailboxFragmentInjector(): MailboxFragment

    @FragmentScope
    @ContributesAndroidInjector(modules = [PDFDetailFragmentModule::class])
    abstract fun pdfDetailFragmentInjector(): PDFDetailFragment

    @FragmentScope
    @ContributesAndroidInjector(modules = [MailboxWelcomeFragmentModule::class])
    abstract fun mailboxWelcomeFragmentInjector(): MailboxWelcomeFragment

    /**
     * No module list is given, so this fragment can only be injected with bindings that already
     * exist in the parent graph.
     */
    @FragmentScope
    @ContributesAndroidInjector
    abstract fun uploadInvoiceGuidanceFragmentInjector(): UploadInvoiceGuidanceFragment

    @FragmentScope
    @ContributesAndroidInjector(modules = [UploadSickLeaveGuidanceFragmentModule::class])
    abstract fun uploadSickLeaveGuidanceFragmentInjector(): UploadSickLeaveGuidanceFragment

    @ContributesAndroidInjector(modules = [ConfirmationDialogFragmentModule::class])
    abstract fun confirmationDialogFragmentInjector(): ConfirmationDialogFragment

    /**
     * This is unscoped like the confirmation dialog. Each injection of LoadingDialogFragment
     * resolves its module's bindings anew.
     */
    @ContributesAndroidInjector(modules = [LoadingDialogFragmentModule::class])
    abstract fun loadingDialogFragmentInjector(): LoadingDialogFragment

    /**
     * This is unscoped as well. LoggingInDialogFragment's dependencies come from
     * LoggingInDialogFragmentModule and from the activity graph.
     */
    @ContributesAndroidInjector(modules = [LoggingInDialogFragmentModule::class])
    abstract fun loggingInDialogFragmentInjector(): LoggingInDialogFragment

    @Module
    companion object {
        @Provides
        @ActivityScope
        @JvmStatic
        fun provideViewModel(
            viewModelFactory: ViewModelFactory,
            activity: MainActivity
        ): RegistrationViewModel {
            // The store is the activity's own ViewModelStore, not a fragment's. The instance
            // therefore survives fragment replacement and configuration changes while the activity
            // lives. The factory is used only when the store has no RegistrationViewModel yet.
            return ViewModelProviders.of(activity, viewModelFactory)
                .get(RegistrationViewModel::class.java)
        }
    }
}
