/*
 * A Dagger module that gives the change-phone-number screen its ChangePhoneNumberViewModel at
 * fragment scope.
 */
package de.bradatra.app.changephonenumber

import androidx.lifecycle.ViewModelProviders
import dagger.Module
import dagger.Provides
import de.bradatra.app.FragmentScope
import de.bradatra.app.ViewModelFactory
import de.bradatra.app.main.MainActivity

@Module
abstract class ChangePhoneNumberFragmentModule {

    @Module
    companion object {
        @JvmStatic
        @Provides
        @FragmentScope
        fun provideChangePhoneNumberViewModel(viewModelFactory: ViewModelFactory, activity: MainActivity): ChangePhoneNumberViewModel {
            // Keyed on MainActivity, so the instance lives as long as the activity and is shared
            // by every fragment there.
            return ViewModelProviders.of(activity, viewModelFactory).get(ChangePhoneNumberViewModel::class.java)
        }
    }
}
