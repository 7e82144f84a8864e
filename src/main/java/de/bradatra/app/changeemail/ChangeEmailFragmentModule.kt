/*
 * Dagger module that supplies the fragment-scoped ChangeEmailViewModel through ViewModelProviders
 * and the injected factory. The instance comes from the fragment's own ViewModelStore, so it is
 * the one kept across configuration changes.
 */
package de.bradatra.app.changeemail

import androidx.lifecycle.ViewModelProviders

import dagger.Module
import dagger.Provides

import de.bradatra.app.FragmentScope
import de.bradatra.app.ViewModelFactory

import kotlin.jvm.JvmStatic

@Module
abstract class ChangeEmailFragmentModule {

        @Module
        companion object {

            @FragmentScope
            @JvmStatic
            @Provides
            fun provideViewModel(
                viewModelFactory: ViewModelFactory,
                fragment: ChangeEmailFragment
            ): ChangeEmailViewModel {
                return ViewModelProviders.of(fragment, viewModelFactory).get(ChangeEmailViewModel::class.java)
            }
        }
    }
