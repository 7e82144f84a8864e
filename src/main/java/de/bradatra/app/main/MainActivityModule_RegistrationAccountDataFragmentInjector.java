/*
 * Wires RegistrationAccountDataFragment into dagger.android injection by declaring a subcomponent
 * over RegistrationAccountDataFragmentModule and placing its builder in the fragment-injector map
 * under that fragment's class key.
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
import de.bradatra.app.registration.accountdata.RegistrationAccountDataFragment;
import de.bradatra.app.registration.accountdata.RegistrationAccountDataFragmentModule;

@Module(
        subcomponents = MainActivityModule_RegistrationAccountDataFragmentInjector.RegistrationAccountDataFragmentSubcomponent.class
)
public abstract class MainActivityModule_RegistrationAccountDataFragmentInjector {
    private MainActivityModule_RegistrationAccountDataFragmentInjector() {}

    /**
     * The fragment class is the map key, so only RegistrationAccountDataFragment resolves here.
     * Each injection then builds a fresh subcomponent from this builder.
     */
    @Binds
    @IntoMap
    @FragmentKey(RegistrationAccountDataFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(RegistrationAccountDataFragmentSubcomponent.Builder builder);

    /**
     * FragmentScope makes scoped bindings single per subcomponent, and therefore single per
     * injected fragment rather than shared between fragments.
     */
    @FragmentScope
    @Subcomponent(
            modules = { RegistrationAccountDataFragmentModule.class }
    )
    public interface RegistrationAccountDataFragmentSubcomponent extends AndroidInjector<RegistrationAccountDataFragment> {
        // Extending AndroidInjector.Builder supplies create(fragment), which seeds the fragment
        // before building so the module can receive it.
        @Subcomponent.Builder
        public abstract static class Builder extends AndroidInjector.Builder<RegistrationAccountDataFragment> {
        }
    }
}
