/*
 * Wires RegistrationPasswordFragment into dagger.android injection: a FragmentScope subcomponent
 * over RegistrationPasswordFragmentModule is declared, and its builder is placed in the
 * fragment-injector map under that fragment's class key.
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
import de.bradatra.app.registration.password.RegistrationPasswordFragment;
import de.bradatra.app.registration.password.RegistrationPasswordFragmentModule;

@Module(
        subcomponents = MainActivityModule_RegistrationPasswordFragmentInjector.RegistrationPasswordFragmentSubcomponent.class
)
public abstract class MainActivityModule_RegistrationPasswordFragmentInjector {
    private MainActivityModule_RegistrationPasswordFragmentInjector() {}

    /**
     * The dispatching injector picks this entry by the fragment's class and uses the builder to
     * build a subcomponent, one for every injection.
     */
    @Binds
    @IntoMap
    @FragmentKey(RegistrationPasswordFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(RegistrationPasswordFragmentSubcomponent.Builder builder);

    /**
     * FragmentScope keeps one instance of each scoped binding per subcomponent, so two password
     * fragments never share them.
     */
    @FragmentScope
    @Subcomponent(
            modules = { RegistrationPasswordFragmentModule.class }
    )
    public interface RegistrationPasswordFragmentSubcomponent extends AndroidInjector<RegistrationPasswordFragment> {
        // create(fragment), inherited from AndroidInjector.Builder, seeds the fragment before
        // build(), so module bindings can take the fragment as input.
        @Subcomponent.Builder
        public abstract static class Builder extends AndroidInjector.Builder<RegistrationPasswordFragment> {
        }
    }
}
