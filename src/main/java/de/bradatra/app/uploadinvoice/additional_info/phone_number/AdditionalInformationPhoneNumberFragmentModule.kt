/*
 * Provides the phone number fragment's DocumentViewModel through Dagger in fragment scope.
 */
package de.bradatra.app.uploadinvoice.additional_info.phone_number

import androidx.lifecycle.ViewModelProviders

import dagger.Module
import dagger.Provides

import de.bradatra.app.FragmentScope
import de.bradatra.app.ViewModelFactory
import de.bradatra.app.smartcapture.SmartCaptureActivity
import de.bradatra.app.uploadinvoice.DocumentViewModel

import kotlin.jvm.JvmStatic

@Module
abstract class AdditionalInformationPhoneNumberFragmentModule {

    @Module
    companion object {
        @JvmStatic
        @Provides
        @FragmentScope
        fun provideAdditionalInformationViewModel(
            viewModelFactory: ViewModelFactory,
            activity: SmartCaptureActivity
        ): DocumentViewModel =
            ViewModelProviders.of(activity, viewModelFactory).get(DocumentViewModel::class.java)
    }
}
