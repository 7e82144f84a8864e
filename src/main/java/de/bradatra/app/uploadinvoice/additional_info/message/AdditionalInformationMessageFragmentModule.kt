/*
 * Provides the fragment's DocumentViewModel through Dagger, built by the app's ViewModelFactory.
 */
package de.bradatra.app.uploadinvoice.additional_info.message

import androidx.lifecycle.ViewModelProviders
import dagger.Module
import dagger.Provides
import de.bradatra.app.FragmentScope
import de.bradatra.app.ViewModelFactory
import de.bradatra.app.smartcapture.SmartCaptureActivity
import de.bradatra.app.uploadinvoice.DocumentViewModel

@Module
abstract class AdditionalInformationMessageFragmentModule {

    @Module
    companion object {

        @JvmStatic
        @FragmentScope
        @Provides
        fun provideAdditionalInformationViewModel(
            viewModelFactory: ViewModelFactory,
            activity: SmartCaptureActivity
        ): DocumentViewModel {
            // Scoping the lookup to the activity means callers resolving it through the same
            // activity get one shared DocumentViewModel instance.
            return ViewModelProviders.of(activity, viewModelFactory).get(DocumentViewModel::class.java)
        }
    }

}
