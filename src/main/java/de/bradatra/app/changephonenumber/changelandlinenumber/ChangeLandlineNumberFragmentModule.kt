/*
 * Dagger module that provides the landline ViewModel at fragment scope, obtained through the app's
 * ViewModelFactory for the fragment being injected.
 */
package de.bradatra.app.changephonenumber.changelandlinenumber

import androidx.lifecycle.ViewModelProviders
import dagger.Module
import dagger.Provides
import de.bradatra.app.FragmentScope
import de.bradatra.app.ViewModelFactory

/**
 * Injection module for the [ChangeLandlineNumberFragment].
 */
@Module
abstract class ChangeLandlineNumberFragmentModule {

    @Module
    internal companion object {

        @FragmentScope
        @Provides
        @JvmStatic
        fun provideChangeLandlineViewModel(
            viewModelFactory: ViewModelFactory,
            fragment: ChangeLandlineNumberFragment
        ): ChangeLandlineNumberViewModel {
            // Using the fragment as owner returns the instance kept for that fragment, so it
            // survives configuration changes instead of being recreated.
            return ViewModelProviders.of(fragment, viewModelFactory)
                .get(ChangeLandlineNumberViewModel::class.java)
        }
    }
}
