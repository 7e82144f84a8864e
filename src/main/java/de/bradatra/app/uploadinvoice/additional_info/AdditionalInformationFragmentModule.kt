/*
 * Dagger module that provides, in fragment scope, the DocumentViewModel built by ViewModelFactory
 * and held by the hosting SmartCaptureActivity.
 */
package de.bradatra.app.uploadinvoice.additional_info

import androidx.lifecycle.ViewModelProviders

import dagger.Module
import dagger.Provides

import de.bradatra.app.FragmentScope
import de.bradatra.app.ViewModelFactory
import de.bradatra.app.smartcapture.SmartCaptureActivity
import de.bradatra.app.uploadinvoice.DocumentViewModel

@Module
abstract class AdditionalInformationFragmentModule {
    @Module
    companion object {
        @Provides
        @FragmentScope
        @JvmStatic
        fun provideAdditionalInformationViewModel(
            viewModelFactory: ViewModelFactory,
            activity: SmartCaptureActivity
        ): DocumentViewModel {
            // The lookup is keyed to the activity, not the fragment, so every fragment of that
            // activity asking here gets the same DocumentViewModel and shares its state.
            return ViewModelProviders.of(
                activity,
                viewModelFactory
            ).get(DocumentViewModel::class.java)
        }
    }
}
