/*
 * Dagger module that supplies the ChangeAddressViewModel for a ChangeAddressFragment. The
 * companion's static provider asks ViewModelProviders, scoped to that fragment, so the factory
 * builds the instance once and later lookups from the same fragment return it.
 */
package de.bradatra.app.changeaddress

import androidx.lifecycle.ViewModelProviders
import dagger.Module
import dagger.Provides
import de.bradatra.app.FragmentScope
import de.bradatra.app.ViewModelFactory
import kotlin.jvm.JvmStatic

@Module
abstract class ChangeAddressFragmentModule {

    @Module
    companion object {
        @Provides
        @FragmentScope
        @JvmStatic
        fun provideViewModel(viewModelFactory: ViewModelFactory, fragment: ChangeAddressFragment): ChangeAddressViewModel {
            return ViewModelProviders.of(fragment, viewModelFactory).get(ChangeAddressViewModel::class.java)
        }
    }
}
