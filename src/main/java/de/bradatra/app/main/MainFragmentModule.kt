/*
 * Supplies fragment-scoped Dagger bindings for the main screen: a fixed list of seven navigation
 * tiles, an adapter built from that list, and a MainViewModel. Dagger passes the tile list into
 * the adapter provider. The view model is obtained through the activity's ViewModelProvider, so it
 * is tied to the activity rather than the fragment.
 */
package de.bradatra.app.main

import androidx.lifecycle.ViewModelProviders
import dagger.Module
import dagger.Provides
import de.bradatra.app.FragmentScope
import de.bradatra.app.R
import de.bradatra.app.ViewModelFactory

@Module
abstract class MainFragmentModule {
    @Module
    companion object {
        @JvmStatic
        @FragmentScope
        @Provides
        internal fun provideTiles(): List<Tile> = tiles {
            tile {
                setTitleResId(R.string.postfach)
                setIconResId(R.drawable.ic_postfach)
                setNavigationActionId(R.id.action_to_mailbox_welcome_fragment)
            }
            tile {
                setTitleResId(R.string.upload_sick_leave)
                setIconResId(R.drawable.ic_krankmeldung)
                setNavigationActionId(R.id.action_to_upload_sick_leave_guidance_fragment)
            }
            tile {
                setTitleResId(R.string.upload_invoice)
                setIconResId(R.drawable.ic_rechnung)
                setNavigationActionId(R.id.action_to_upload_invoice_guidance_fragment)
            }
            tile {
                setTitleResId(R.string.profile)
                setIconResId(R.drawable.ic_meine_daten)
                setNavigationActionId(R.id.action_to_profile_fragment)
            }
            tile {
                setTitleResId(R.string.contact)
                setIconResId(R.drawable.ic_kontakt)
                setNavigationActionId(R.id.action_to_contact_fragment)
            }
            tile {
                setTitleResId(R.string.help)
                setIconResId(R.drawable.ic_hilfebereich)
                setNavigationActionId(R.id.action_to_help_fragment)
            }
            tile {
                setTitleResId(R.string.settings)
                setIconResId(R.drawable.ic_einstellungen)
                setNavigationActionId(R.id.action_to_settings_fragment)
            }
        }

        @Provides
        @FragmentScope
        @JvmStatic
        internal fun provideTilesAdapter(tiles: List<Tile>): TilesAdapter {
            return TilesAdapter(tiles)
        }

        @Provides
        @FragmentScope
        @JvmStatic
        fun provideMainViewModel(
            viewModelFactory: ViewModelFactory,
            activity: MainActivity
        ): MainViewModel {
            // Keying on the activity means the fragment gets the activity's MainViewModel
            // instance, which outlives fragment recreation and is shared with other fragments of
            // MainActivity.
            return ViewModelProviders.of(activity, viewModelFactory).get(MainViewModel::class.java)
        }
    }
}
