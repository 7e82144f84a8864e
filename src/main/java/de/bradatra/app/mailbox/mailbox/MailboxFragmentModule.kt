/*
 * Supplies MailboxViewModel to a fragment's graph by asking ViewModelProviders for it with the
 * injected ViewModelFactory; @FragmentScope keeps one instance per fragment component.
 */
package de.bradatra.app.mailbox.mailbox

import androidx.lifecycle.ViewModelProviders
import dagger.Module
import dagger.Provides
import de.bradatra.app.FragmentScope
import de.bradatra.app.ViewModelFactory
import de.bradatra.app.mailbox.MailboxViewModel
import de.bradatra.app.main.MainActivity
import kotlin.jvm.JvmStatic

@Module
abstract class MailboxFragmentModule {

    @Module
    companion object {

        @Provides
        @FragmentScope
        @JvmStatic
        fun provideMailboxViewModel(
            viewModelFactory: ViewModelFactory,
            activity: MainActivity
        ): MailboxViewModel {
            // Scoped to the activity, so the list and the PDF view share one MailboxViewModel.
            return ViewModelProviders.of(activity, viewModelFactory)
                .get(MailboxViewModel::class.java)
        }

    }
}
