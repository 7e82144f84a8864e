/*
 * Wires LoginFragment into dagger.android injection: a subcomponent over LoginFragmentModule is
 * declared, and its builder is bound into the fragment-injector map keyed by the LoginFragment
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
import de.bradatra.app.login.LoginFragment;
import de.bradatra.app.login.LoginFragmentModule;

@Module(
        subcomponents = MainActivityModule_LoginFragmentInjector.LoginFragmentSubcomponent.class
)
public abstract class MainActivityModule_LoginFragmentInjector {
    private MainActivityModule_LoginFragmentInjector() {}

    /**
     * A lookup by LoginFragment's class returns this builder, which seeds the fragment and builds
     * a new subcomponent to inject it.
     */
    @Binds
    @IntoMap
    @FragmentKey(LoginFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(LoginFragmentSubcomponent.Builder builder);

    /**
     * FragmentScope makes scoped bindings single per subcomponent, so each injected fragment gets
     * its own.
     */
    @FragmentScope
    @Subcomponent(
            modules = { LoginFragmentModule.class }
    )
    public interface LoginFragmentSubcomponent extends AndroidInjector<LoginFragment> {
        @Subcomponent.Builder
        public abstract static class Builder extends AndroidInjector.Builder<LoginFragment> {
        }
    }
}
