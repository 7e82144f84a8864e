/*
 * Wires MailboxFragment into dagger.android injection by declaring a FragmentScope subcomponent
 * over MailboxFragmentModule and placing its builder in the fragment-injector map under the
 * MailboxFragment class key.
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
import de.bradatra.app.mailbox.mailbox.MailboxFragment;
import de.bradatra.app.mailbox.mailbox.MailboxFragmentModule;

@Module(subcomponents = {
        MainActivityModule_MailboxFragmentInjector.MailboxFragmentSubcomponent.class
})
public abstract class MainActivityModule_MailboxFragmentInjector {
    private MainActivityModule_MailboxFragmentInjector() {}

    // Injecting a MailboxFragment finds this builder by class, seeds it with the fragment and
    // builds a subcomponent. One such subcomponent is built for every injection.
    @Binds
    @IntoMap
    @FragmentKey(MailboxFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(MailboxFragmentSubcomponent.Builder builder);

    // Scoped bindings from MailboxFragmentModule live as long as that subcomponent, which means
    // one set per injected fragment.
    @FragmentScope
    @Subcomponent(
            modules = { MailboxFragmentModule.class }
    )
    public interface MailboxFragmentSubcomponent extends AndroidInjector<MailboxFragment> {
        @Subcomponent.Builder
        public abstract static class Builder extends AndroidInjector.Builder<MailboxFragment> {
        }
    }
}
