/*
 * Wires LoadingDialogFragment into dagger.android injection by declaring a subcomponent over
 * LoadingDialogFragmentModule and binding its builder into the fragment-injector map under the
 * LoadingDialogFragment class key.
 */
package de.bradatra.app.main;

import androidx.fragment.app.Fragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

import de.bradatra.app.LoadingDialogFragment;
import de.bradatra.app.LoadingDialogFragmentModule;

@Module(
        subcomponents = MainActivityModule_LoadingDialogFragmentInjector.LoadingDialogFragmentSubcomponent.class
)
public abstract class MainActivityModule_LoadingDialogFragmentInjector {
    private MainActivityModule_LoadingDialogFragmentInjector() {}

    /**
     * The builder's type is widened to the map's value type, so the lookup by fragment class hands
     * it back as a factory that creates the injecting subcomponent.
     */
    @Binds
    @IntoMap
    @FragmentKey(LoadingDialogFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(LoadingDialogFragmentSubcomponent.Builder builder);

    /**
     * This subcomponent has no scope annotation, so Dagger will reject any scoped binding reached
     * through LoadingDialogFragmentModule.
     */
    @Subcomponent(
            modules = { LoadingDialogFragmentModule.class }
    )
    public interface LoadingDialogFragmentSubcomponent extends AndroidInjector<LoadingDialogFragment> {
        @Subcomponent.Builder
        public abstract static class Builder extends AndroidInjector.Builder<LoadingDialogFragment> { }
    }
}
