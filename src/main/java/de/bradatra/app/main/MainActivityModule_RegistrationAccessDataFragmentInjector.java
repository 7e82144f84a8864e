/*
 * Wires RegistrationAccessDataFragment into dagger.android injection: a subcomponent over
 * RegistrationAccessDataFragmentModule is declared, and its builder is bound into the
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
import de.bradatra.app.registration.accessdata.RegistrationAccessDataFragment;
import de.bradatra.app.registration.accessdata.RegistrationAccessDataFragmentModule;

@Module(
        subcomponents = MainActivityModule_RegistrationAccessDataFragmentInjector.RegistrationAccessDataFragmentSubcomponent.class
)
public abstract class MainActivityModule_RegistrationAccessDataFragmentInjector {
    private MainActivityModule_RegistrationAccessDataFragmentInjector() {}

    /**
     * When a RegistrationAccessDataFragment is injected, the dispatching injector looks up this
     * builder by class and builds a new subcomponent for that fragment.
     */
    @Binds
    @IntoMap
    @FragmentKey(RegistrationAccessDataFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(RegistrationAccessDataFragmentSubcomponent.Builder builder);

    /**
     * FragmentScope bindings live once per built subcomponent, so each fragment instance gets its
     * own scoped objects.
     */
    @FragmentScope
    @Subcomponent(
            modules = { RegistrationAccessDataFragmentModule.class }
    )
    public interface RegistrationAccessDataFragmentSubcomponent extends AndroidInjector<RegistrationAccessDataFragment> {
        // The inherited create(fragment) calls seedInstance with the fragment and then build(), so
        // module bindings may depend on the fragment.
        @Subcomponent.Builder
        public abstract static class Builder extends AndroidInjector.Builder<RegistrationAccessDataFragment> {
        }
    }
}
