/*
 * Dagger module that supplies the login fragment's LoginViewModel. It is built by the injected
 * ViewModelFactory and stored in the fragment's ViewModelProvider. Repeated lookups for the same
 * fragment therefore return the same instance, which survives configuration changes.
 */
package de.bradatra.app.login

import androidx.lifecycle.ViewModelProviders

import dagger.Module
import dagger.Provides

import de.bradatra.app.FragmentScope
import de.bradatra.app.ViewModelFactory

import kotlin.jvm.JvmStatic

@Module
abstract class LoginFragmentModule {

    @Module
    companion object {
        @FragmentScope
        @Provides
        @JvmStatic
        fun provideViewModel(viewModelFactory: ViewModelFactory,
                             fragment: LoginFragment): LoginViewModel =
                ViewModelProviders
                        .of(fragment, viewModelFactory)
                        .get(LoginViewModel::class.java)
    }

}
