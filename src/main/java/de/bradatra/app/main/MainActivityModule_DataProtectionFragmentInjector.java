/*
 * Registers injection for DataProtectionFragment. A subcomponent using
 * DataProtectionFragmentModule is declared, and its builder is placed in the fragment injector map
 * keyed by the fragment class, where the map lookup finds it.
 */
package de.bradatra.app.main;

import androidx.fragment.app.Fragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

import de.bradatra.app.FragmentScope;
import de.bradatra.app.dataprotection.DataProtectionFragment;
import de.bradatra.app.dataprotection.DataProtectionFragmentModule;

@dagger.Module(
    subcomponents = MainActivityModule_DataProtectionFragmentInjector.DataProtectionFragmentSubcomponent.class
)
public abstract class MainActivityModule_DataProtectionFragmentInjector {
  /**
   * The module is never constructed; Dagger uses only its declarations.
   */
  private MainActivityModule_DataProtectionFragmentInjector() {}

  /**
   * The entry key is DataProtectionFragment.class, so a second entry with that key would be
   * rejected.
   */
  @Binds
  @IntoMap
  @FragmentKey(DataProtectionFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      DataProtectionFragmentSubcomponent.Builder builder);

  /**
   * Scoped bindings from the module last for one injected fragment.
   */
  @FragmentScope
  @Subcomponent(modules = DataProtectionFragmentModule.class)
  public interface DataProtectionFragmentSubcomponent extends AndroidInjector<DataProtectionFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<DataProtectionFragment> {
    }
  }
}
