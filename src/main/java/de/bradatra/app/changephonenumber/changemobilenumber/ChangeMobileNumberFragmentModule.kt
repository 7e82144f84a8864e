/*
 * Dagger module that gives the mobile-number fragment its view model. The view model is obtained
 * through ViewModelProviders with the app's factory, so the lifecycle library scopes it to the
 * fragment and keeps it across configuration changes.
 */
package de.bradatra.app.changephonenumber.changemobilenumber

import androidx.lifecycle.ViewModelProviders
import dagger.Module
import dagger.Provides
import de.bradatra.app.FragmentScope
import de.bradatra.app.ViewModelFactory
import kotlin.jvm.JvmStatic

@Module
abstract class ChangeMobileNumberFragmentModule {

    @Module
    companion object {
        @JvmStatic
        @Provides
        @FragmentScope
        fun provideChangeMobileNumberViewModel(
            viewModelFactory: ViewModelFactory,
            fragment: ChangeMobileNumberFragment
        ): ChangeMobileNumberViewModel {

            // Going through ViewModelProviders instead of building the object directly means
            // repeated requests for the same fragment return the stored instance.
            return ViewModelProviders.of(fragment, viewModelFactory)
                    .get(ChangeMobileNumberViewModel::class.java)
        }
    }
}
