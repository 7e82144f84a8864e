/*
 * Supplies the fragment's DocumentViewModel from the SmartCaptureActivity's ViewModel store, so
 * fragments in that activity that ask for it share one instance.
 */
package de.bradatra.app.uploadinvoice.additional_info.banking

import androidx.lifecycle.ViewModelProviders
import dagger.Module
import dagger.Provides
import de.bradatra.app.FragmentScope
import de.bradatra.app.ViewModelFactory
import de.bradatra.app.smartcapture.SmartCaptureActivity
import de.bradatra.app.uploadinvoice.DocumentViewModel
import kotlin.jvm.JvmStatic

@Module
abstract class AdditionalInformationBankingFragmentModule {

    @Module
    companion object {
        /**
         * Static, through JvmStatic on the companion, so Dagger can call it without a module
         * instance.
         */
        @Provides
        @JvmStatic
        @FragmentScope
        fun provideAdditionalInformationViewModel(viewModelFactory: ViewModelFactory,
                                                  activity: SmartCaptureActivity): DocumentViewModel =
            ViewModelProviders.of(activity, viewModelFactory).get(DocumentViewModel::class.java)
    }
}
