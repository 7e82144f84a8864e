/*
 * Supplies the confirmation fragment's view model to Dagger, once per fragment scope.
 */
package de.bradatra.app.loginconfirmation

import androidx.lifecycle.ViewModelProviders

import dagger.Module
import dagger.Provides

import de.bradatra.app.FragmentScope
import de.bradatra.app.ViewModelFactory

import kotlin.jvm.JvmStatic

@Module
abstract class LoginConfirmationFragmentModule {
    @Module
    companion object {

        @FragmentScope
        @Provides
        @JvmStatic
        fun provideViewModel(
            viewModelFactory: ViewModelFactory,
            fragment: LoginConfirmationFragment
        ): LoginConfirmationViewModel {
            // Keyed to the fragment, so the factory builds the view model once and later calls
            // return the stored instance.
            return ViewModelProviders.of(fragment, viewModelFactory).get(
                LoginConfirmationViewModel::class.java
            )
        }
    }
}
