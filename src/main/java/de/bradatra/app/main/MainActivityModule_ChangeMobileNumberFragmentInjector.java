/*
 * Registers injection for ChangeMobileNumberFragment. It declares a subcomponent using
 * ChangeMobileNumberFragmentModule and binds its builder into the fragment injector map under
 * ChangeMobileNumberFragment.class, so a map lookup by class finds the right factory.
 */
package de.bradatra.app.main;

import androidx.fragment.app.Fragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

import de.bradatra.app.FragmentScope;
import de.bradatra.app.changephonenumber.changemobilenumber.ChangeMobileNumberFragment;
import de.bradatra.app.changephonenumber.changemobilenumber.ChangeMobileNumberFragmentModule;

@dagger.Module(
    subcomponents = MainActivityModule_ChangeMobileNumberFragmentInjector.ChangeMobileNumberFragmentSubcomponent.class
)
public abstract class MainActivityModule_ChangeMobileNumberFragmentInjector {
  private MainActivityModule_ChangeMobileNumberFragmentInjector() {}

  /**
   * The builder is exposed as an AndroidInjector.Factory for this one fragment class.
   */
  @Binds
  @IntoMap
  @FragmentKey(ChangeMobileNumberFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      ChangeMobileNumberFragmentSubcomponent.Builder builder);

  /**
   * FragmentScope ties scoped bindings to a single injected fragment's subcomponent.
   */
  @FragmentScope
  @Subcomponent(modules = ChangeMobileNumberFragmentModule.class)
  public interface ChangeMobileNumberFragmentSubcomponent extends AndroidInjector<ChangeMobileNumberFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ChangeMobileNumberFragment> {
    }
  }
}
