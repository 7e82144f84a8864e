/*
 * Wires RegistrationPersonalDataFragment into dagger.android injection by declaring a subcomponent
 * over RegistrationPersonalDataFragmentModule and binding its builder into the fragment-injector
 * map keyed by that fragment's class.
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
import de.bradatra.app.registration.personaldata.RegistrationPersonalDataFragment;
import de.bradatra.app.registration.personaldata.RegistrationPersonalDataFragmentModule;

@Module(
        subcomponents = MainActivityModule_RegistrationPersonalDataFragmentInjector.RegistrationPersonalDataFragmentSubcomponent.class
)
public abstract class MainActivityModule_RegistrationPersonalDataFragmentInjector {
    private MainActivityModule_RegistrationPersonalDataFragmentInjector() {}

    /**
     * When a RegistrationPersonalDataFragment is injected, its class selects this builder, which
     * seeds the fragment and builds a fresh subcomponent to perform the injection.
     */
    @Binds
    @IntoMap
    @FragmentKey(RegistrationPersonalDataFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(RegistrationPersonalDataFragmentSubcomponent.Builder builder);

    /**
     * FragmentScope bindings exist once per built subcomponent, and therefore once per injected
     * fragment instance.
     */
    @FragmentScope
    @Subcomponent(
            modules = { RegistrationPersonalDataFragmentModule.class }
    )
    public interface RegistrationPersonalDataFragmentSubcomponent extends AndroidInjector<RegistrationPersonalDataFragment> {
        // The inherited create(fragment) calls seedInstance and then build(), so the fragment can
        // be injected into bindings from its module.
        @Subcomponent.Builder
        public abstract static class Builder extends AndroidInjector.Builder<RegistrationPersonalDataFragment> {
        }
    }
}
