/*
 * Wires ImprintFragment into dagger.android injection: a subcomponent using ImprintFragmentModule
 * is declared, and its builder is bound into the fragment-injector map under the ImprintFragment
 * class key.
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
import de.bradatra.app.imprint.ImprintFragment;
import de.bradatra.app.imprint.ImprintFragmentModule;

@Module(
        subcomponents = MainActivityModule_ImprintFragmentInjector.ImprintFragmentSubcomponent.class
)
public abstract class MainActivityModule_ImprintFragmentInjector {
    /**
     * The class holds only abstract Dagger declarations, so the private constructor keeps it from
     * being instantiated.
     */
    private MainActivityModule_ImprintFragmentInjector() {}

    /**
     * When an ImprintFragment is injected, the dispatching injector looks up this builder by the
     * fragment's class and uses it to build a new subcomponent for that fragment.
     */
    @Binds
    @IntoMap
    @FragmentKey(ImprintFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(ImprintFragmentSubcomponent.Builder builder);

    /**
     * FragmentScope ties scoped bindings to one subcomponent instance, so each injected fragment
     * gets its own copies.
     */
    @FragmentScope
    @Subcomponent(
            modules = { ImprintFragmentModule.class }
    )
    public interface ImprintFragmentSubcomponent extends AndroidInjector<ImprintFragment> {
        @Subcomponent.Builder
        public abstract static class Builder extends AndroidInjector.Builder<ImprintFragment> {
        }
    }
}
