/*
 * Wires MailboxWelcomeFragment into dagger.android injection: a subcomponent using
 * MailboxWelcomeFragmentModule is declared, and its builder is bound into the fragment-injector
 * map under the MailboxWelcomeFragment class key.
 */
package de.bradatra.app.main;

import androidx.fragment.app.Fragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

import de.bradatra.app.FragmentScope;
import de.bradatra.app.mailbox.MailboxWelcomeFragment;
import de.bradatra.app.mailbox.MailboxWelcomeFragmentModule;

@Module(
        subcomponents = MainActivityModule_MailboxWelcomeFragmentInjector.MailboxWelcomeFragmentSubcomponent.class
)
public abstract class MainActivityModule_MailboxWelcomeFragmentInjector {
    private MainActivityModule_MailboxWelcomeFragmentInjector() {}

    /**
     * The dispatching injector picks this entry by the fragment's class and calls the builder to
     * build a subcomponent that injects the fragment.
     */
    @Binds
    @IntoMap
    @FragmentKey(MailboxWelcomeFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(MailboxWelcomeFragmentSubcomponent.Builder builder);

    /**
     * FragmentScope keeps one instance of each scoped binding per built subcomponent, so nothing
     * scoped is shared between fragments.
     */
    @FragmentScope
    @Subcomponent(
            modules = { MailboxWelcomeFragmentModule.class }
    )
    public interface MailboxWelcomeFragmentSubcomponent extends AndroidInjector<MailboxWelcomeFragment> {
        // create(fragment), inherited here, seeds the fragment before building, so the fragment is
        // itself available as a binding inside the subcomponent.
        @Subcomponent.Builder
        public abstract static class Builder extends AndroidInjector.Builder<MailboxWelcomeFragment> { }
    }
}
