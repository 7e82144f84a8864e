/*
 * Registers injection for HelpFragment. A subcomponent using HelpFragmentModule is declared, and
 * its builder is added to the fragment injector map under HelpFragment.class.
 */
package de.bradatra.app.main;

import androidx.fragment.app.Fragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

import de.bradatra.app.FragmentScope;
import de.bradatra.app.help.HelpFragment;
import de.bradatra.app.help.HelpFragmentModule;

@dagger.Module(
    subcomponents = MainActivityModule_HelpFragmentInjector.HelpFragmentSubcomponent.class
)
public abstract class MainActivityModule_HelpFragmentInjector {
  private MainActivityModule_HelpFragmentInjector() {}

  /**
   * This map entry makes the builder the injector factory for HelpFragment.
   */
  @Binds
  @IntoMap
  @FragmentKey(HelpFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      HelpFragmentSubcomponent.Builder builder);

  /**
   * FragmentScope bindings live as long as one HelpFragment's subcomponent.
   */
  @FragmentScope
  @Subcomponent(modules = HelpFragmentModule.class)
  public interface HelpFragmentSubcomponent extends AndroidInjector<HelpFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<HelpFragment> {
    }
  }
}
