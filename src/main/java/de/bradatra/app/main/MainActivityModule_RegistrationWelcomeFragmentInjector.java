/*
 * Wires RegistrationWelcomeFragment into dagger.android injection: a subcomponent over
 * RegistrationWelcomeFragmentModule is declared, and its builder is bound into the
 * fragment-injector map under the RegistrationWelcomeFragment class key.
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
import de.bradatra.app.registration.RegistrationWelcomeFragment;
import de.bradatra.app.registration.RegistrationWelcomeFragmentModule;

@Module(
        subcomponents = MainActivityModule_RegistrationWelcomeFragmentInjector.RegistrationWelcomeFragmentSubcomponent.class
)
public abstract class MainActivityModule_RegistrationWelcomeFragmentInjector {
    private MainActivityModule_RegistrationWelcomeFragmentInjector() {}

    /**
     * A lookup by RegistrationWelcomeFragment's class returns this builder, and a new subcomponent
     * is built from it for each injection.
     */
    @Binds
    @IntoMap
    @FragmentKey(RegistrationWelcomeFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(RegistrationWelcomeFragmentSubcomponent.Builder builder);

    /**
     * Scoped bindings from the module are held once per subcomponent, so each welcome fragment
     * instance gets its own.
     */
    @FragmentScope
    @Subcomponent(
            modules = { RegistrationWelcomeFragmentModule.class }
    )
    public interface RegistrationWelcomeFragmentSubcomponent extends AndroidInjector<RegistrationWelcomeFragment> {
        // create(fragment) seeds the fragment before building, which lets the module's bindings
        // receive the fragment as a dependency.
        @Subcomponent.Builder
        public abstract static class Builder extends AndroidInjector.Builder<RegistrationWelcomeFragment> {
        }
    }
}
