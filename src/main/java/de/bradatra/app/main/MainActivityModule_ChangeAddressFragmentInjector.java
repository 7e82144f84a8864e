/*
 * Registers how a ChangeAddressFragment gets its dependencies. It declares a subcomponent built
 * from ChangeAddressFragmentModule and binds that subcomponent's builder into Dagger's map of
 * fragment injector factories, keyed by the fragment class.
 */
package de.bradatra.app.main;

import androidx.fragment.app.Fragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

import de.bradatra.app.FragmentScope;
import de.bradatra.app.changeaddress.ChangeAddressFragment;
import de.bradatra.app.changeaddress.ChangeAddressFragmentModule;

@dagger.Module(
    subcomponents = MainActivityModule_ChangeAddressFragmentInjector.ChangeAddressFragmentSubcomponent.class
)
public abstract class MainActivityModule_ChangeAddressFragmentInjector {
  /**
   * Private and abstract, so the module is never instantiated; Dagger reads only its annotations.
   */
  private MainActivityModule_ChangeAddressFragmentInjector() {}

  /**
   * Looking up ChangeAddressFragment.class in the injector map yields this builder.
   */
  @Binds
  @IntoMap
  @FragmentKey(ChangeAddressFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      ChangeAddressFragmentSubcomponent.Builder builder);

  /**
   * FragmentScope-scoped bindings from the module live as long as one subcomponent, that is, one
   * injected fragment.
   */
  @FragmentScope
  @Subcomponent(modules = ChangeAddressFragmentModule.class)
  public interface ChangeAddressFragmentSubcomponent extends AndroidInjector<ChangeAddressFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ChangeAddressFragment> {
    }
  }
}
