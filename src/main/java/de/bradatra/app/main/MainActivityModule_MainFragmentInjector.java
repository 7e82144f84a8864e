/*
 * Wires MainFragment into dagger.android injection: a FragmentScope subcomponent using
 * MainFragmentModule is declared, and its builder is bound into the fragment-injector map keyed by
 * MainFragment.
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

@Module(
        subcomponents = MainActivityModule_MainFragmentInjector.MainFragmentSubcomponent.class
)
public abstract class MainActivityModule_MainFragmentInjector {
    private MainActivityModule_MainFragmentInjector() {}

    /**
     * Looking up MainFragment's class yields this builder, and each injection builds a new
     * subcomponent from it.
     */
    @Binds
    @IntoMap
    @FragmentKey(MainFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(MainFragmentSubcomponent.Builder builder);

    /**
     * Scoped bindings from MainFragmentModule are held once per subcomponent, so there is one set
     * per injected fragment.
     */
    @FragmentScope
    @Subcomponent(
            modules = { MainFragmentModule.class }
    )
    public interface MainFragmentSubcomponent extends AndroidInjector<MainFragment> {
        @Subcomponent.Builder
        public abstract static class Builder extends AndroidInjector.Builder<MainFragment> {
        }
    }
}
