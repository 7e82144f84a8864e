/*
 * Wires RegistrationEmailFragment into dagger.android injection: a subcomponent using
 * RegistrationEmailFragmentModule is declared, and its builder is bound into the fragment-injector
 * map keyed by the RegistrationEmailFragment class.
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
import de.bradatra.app.registration.email.RegistrationEmailFragment;
import de.bradatra.app.registration.email.RegistrationEmailFragmentModule;

@Module(
        subcomponents = MainActivityModule_RegistrationEmailFragmentInjector.RegistrationEmailFragmentSubcomponent.class
)
public abstract class MainActivityModule_RegistrationEmailFragmentInjector {
    private MainActivityModule_RegistrationEmailFragmentInjector() {}

    /**
     * Injecting a RegistrationEmailFragment finds this builder by class, seeds it with the
     * fragment and builds a new subcomponent to inject it.
     */
    @Binds
    @IntoMap
    @FragmentKey(RegistrationEmailFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(RegistrationEmailFragmentSubcomponent.Builder builder);

    /**
     * Scoped bindings from the module live once per built subcomponent, so each injected fragment
     * gets its own.
     */
    @FragmentScope
    @Subcomponent(
            modules = { RegistrationEmailFragmentModule.class }
    )
    public interface RegistrationEmailFragmentSubcomponent extends AndroidInjector<RegistrationEmailFragment> {
        // The inherited create(fragment) seeds and then builds, which makes the fragment itself
        // available to the module's bindings.
        @Subcomponent.Builder
        public abstract static class Builder extends AndroidInjector.Builder<RegistrationEmailFragment> {
        }
    }
}
