/*
 * Wires LoggingInDialogFragment into dagger.android injection: a subcomponent over
 * LoggingInDialogFragmentModule is declared, and its builder goes into the fragment-injector map
 * keyed by LoggingInDialogFragment.
 */
package de.bradatra.app.main;

import androidx.fragment.app.Fragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

import de.bradatra.app.login.LoggingInDialogFragment;
import de.bradatra.app.login.LoggingInDialogFragmentModule;

@Module(
        subcomponents = MainActivityModule_LoggingInDialogFragmentInjector.LoggingInDialogFragmentSubcomponent.class
)
public abstract class MainActivityModule_LoggingInDialogFragmentInjector {
    private MainActivityModule_LoggingInDialogFragmentInjector() {}

    /**
     * Injecting a LoggingInDialogFragment finds this entry by class, and the builder then builds a
     * fresh subcomponent for each fragment instance.
     */
    @Binds
    @IntoMap
    @FragmentKey(LoggingInDialogFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(LoggingInDialogFragmentSubcomponent.Builder builder);

    /**
     * This subcomponent carries no scope annotation, so the bindings in its module must stay
     * unscoped or Dagger fails the build.
     */
    @Subcomponent(
            modules = { LoggingInDialogFragmentModule.class }
    )
    public interface LoggingInDialogFragmentSubcomponent extends AndroidInjector<LoggingInDialogFragment> {
        @Subcomponent.Builder
        public abstract static class Builder extends AndroidInjector.Builder<LoggingInDialogFragment> { }
    }
}
