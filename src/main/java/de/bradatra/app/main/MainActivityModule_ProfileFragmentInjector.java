/*
 * Wires ProfileFragment into dagger.android injection: a subcomponent over ProfileFragmentModule
 * is declared, and its builder is placed in the fragment-injector map keyed by the ProfileFragment
 * class.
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
import de.bradatra.app.profile.ProfileFragment;
import de.bradatra.app.profile.ProfileFragmentModule;

@Module(
        subcomponents = MainActivityModule_ProfileFragmentInjector.ProfileFragmentSubcomponent.class
)
public abstract class MainActivityModule_ProfileFragmentInjector {
    private MainActivityModule_ProfileFragmentInjector() {}

    /**
     * The class key limits this entry to ProfileFragment. An injection builds a new subcomponent
     * from the bound builder.
     */
    @Binds
    @IntoMap
    @FragmentKey(ProfileFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(ProfileFragmentSubcomponent.Builder builder);

    /**
     * FragmentScope bindings are kept once per subcomponent, which means once per injected profile
     * fragment.
     */
    @FragmentScope
    @Subcomponent(
            modules = { ProfileFragmentModule.class }
    )
    public interface ProfileFragmentSubcomponent extends AndroidInjector<ProfileFragment> {
        // create(fragment) seeds the fragment and then builds, so the fragment can be injected
        // into module bindings.
        @Subcomponent.Builder
        public abstract static class Builder extends AndroidInjector.Builder<ProfileFragment> {
        }
    }
}
