/*
 * Declares the Dagger subcomponents that let the smart-capture activity inject its fragments. For
 * each @ContributesAndroidInjector method, dagger-android generates a subcomponent with the listed
 * module installed. It binds that subcomponent's factory into the map behind the activity's
 * DispatchingAndroidInjector. Five of the six methods are fragment-scoped; the confirmation
 * dialog's injector carries no scope annotation.
 */
package de.bradatra.app.smartcapture

import dagger.Module
import dagger.android.ContributesAndroidInjector
import de.bradatra.app.ConfirmationDialogFragment
import de.bradatra.app.ConfirmationDialogFragmentModule
import de.bradatra.app.FragmentScope
import de.bradatra.app.uploadinvoice.DocumentFragment
import de.bradatra.app.uploadinvoice.DocumentFragmentModule
import de.bradatra.app.uploadinvoice.additional_info.AdditionalInformationFragment
import de.bradatra.app.uploadinvoice.additional_info.AdditionalInformationFragmentModule
import de.bradatra.app.uploadinvoice.additional_info.banking.AdditionalInformationBankingFragment
import de.bradatra.app.uploadinvoice.additional_info.banking.AdditionalInformationBankingFragmentModule
import de.bradatra.app.uploadinvoice.additional_info.message.AdditionalInformationMessageFragment
import de.bradatra.app.uploadinvoice.additional_info.message.AdditionalInformationMessageFragmentModule
import de.bradatra.app.uploadinvoice.additional_info.phone_number.AdditionalInformationPhoneNumberFragment
import de.bradatra.app.uploadinvoice.additional_info.phone_number.AdditionalInformationPhoneNumberFragmentModule

@Module
abstract class SmartCaptureActivityModule {

    @FragmentScope
    @ContributesAndroidInjector(modules = [DocumentFragmentModule::class])
    abstract fun documentFragmentInjector(): DocumentFragment

    @FragmentScope
    @ContributesAndroidInjector(modules = [AdditionalInformationFragmentModule::class])
    abstract fun additionalInformationFragmentInjector(): AdditionalInformationFragment

    @FragmentScope
    @ContributesAndroidInjector(modules = [AdditionalInformationPhoneNumberFragmentModule::class])
    abstract fun additionalInformationPhoneNumberFragmentInjector(): AdditionalInformationPhoneNumberFragment

    @FragmentScope
    @ContributesAndroidInjector(modules = [AdditionalInformationBankingFragmentModule::class])
    abstract fun additionalInformationBankingFragmentInjector(): AdditionalInformationBankingFragment

    @FragmentScope
    @ContributesAndroidInjector(modules = [AdditionalInformationMessageFragmentModule::class])
    abstract fun additionalInformationMessageFragmentInjector(): AdditionalInformationMessageFragment

    @ContributesAndroidInjector(modules = [ConfirmationDialogFragmentModule::class])
    abstract fun confirmationDialogFragmentInjector(): ConfirmationDialogFragment
}
