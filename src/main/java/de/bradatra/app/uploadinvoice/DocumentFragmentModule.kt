/*
 * Supplies DocumentViewModel for the fragment scope through Dagger. The model is fetched from
 * ViewModelProviders keyed on SmartCaptureActivity, so fragments hosted by the same activity
 * instance receive the same view model.
 */
package de.bradatra.app.uploadinvoice

import androidx.lifecycle.ViewModelProviders

import dagger.Module
import dagger.Provides

import de.bradatra.app.FragmentScope
import de.bradatra.app.ViewModelFactory
import de.bradatra.app.smartcapture.SmartCaptureActivity

import kotlin.jvm.JvmStatic

@Module
abstract class DocumentFragmentModule {

    @Module
    companion object {
        @FragmentScope
        @Provides
        @JvmStatic
        fun provideViewModel(
            viewModelFactory: ViewModelFactory,
            activity: SmartCaptureActivity
        ): DocumentViewModel {
            return ViewModelProviders.of(activity, viewModelFactory)
                .get(DocumentViewModel::class.java)
        }
    }
}
