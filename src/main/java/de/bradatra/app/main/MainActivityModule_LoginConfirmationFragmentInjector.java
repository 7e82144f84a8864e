/*
 * Wires LoginConfirmationFragment into dagger.android injection: a FragmentScope subcomponent
 * using LoginConfirmationFragmentModule is declared, and its builder is bound into the
 * fragment-injector map under the LoginConfirmationFragment key.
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
import de.bradatra.app.loginconfirmation.LoginConfirmationFragment;
import de.bradatra.app.loginconfirmation.LoginConfirmationFragmentModule;

@Module(
        subcomponents = MainActivityModule_LoginConfirmationFragmentInjector.LoginConfirmationFragmentSubcomponent.class
)
public abstract class MainActivityModule_LoginConfirmationFragmentInjector {
    private MainActivityModule_LoginConfirmationFragmentInjector() {}

    /**
     * The map key is the fragment class, so this entry serves exactly LoginConfirmationFragment;
     * injecting it builds a new subcomponent through the bound builder.
     */
    @Binds
    @IntoMap
    @FragmentKey(LoginConfirmationFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(LoginConfirmationFragmentSubcomponent.Builder builder);

    /**
     * FragmentScope bindings from the module are created once per built subcomponent, which means
     * once per injected fragment.
     */
    @FragmentScope
    @Subcomponent(
            modules = { LoginConfirmationFragmentModule.class }
    )
    public interface LoginConfirmationFragmentSubcomponent extends AndroidInjector<LoginConfirmationFragment> {
        // AndroidInjector.Builder's create(fragment) seeds the fragment and then builds, so the
        // module can depend on the fragment itself.
        @Subcomponent.Builder
        public abstract static class Builder extends AndroidInjector.Builder<LoginConfirmationFragment> {
        }
    }
}
