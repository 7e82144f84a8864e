/*
 * Registers how a ChangeEmailFragment is injected. It declares a subcomponent using
 * ChangeEmailFragmentModule and adds that subcomponent's builder to the fragment injector map
 * under ChangeEmailFragment.class.
 */
package de.bradatra.app.main;

import androidx.fragment.app.Fragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

import de.bradatra.app.FragmentScope;
import de.bradatra.app.changeemail.ChangeEmailFragment;
import de.bradatra.app.changeemail.ChangeEmailFragmentModule;

@dagger.Module(
    subcomponents = MainActivityModule_ChangeEmailFragmentInjector.ChangeEmailFragmentSubcomponent.class
)
public abstract class MainActivityModule_ChangeEmailFragmentInjector {
  private MainActivityModule_ChangeEmailFragmentInjector() {}

  /**
   * The map key is the fragment class, so each fragment class may appear only once across the map.
   */
  @Binds
  @IntoMap
  @FragmentKey(ChangeEmailFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      ChangeEmailFragmentSubcomponent.Builder builder);

  /**
   * Bindings scoped with FragmentScope are shared within one fragment's subcomponent only.
   */
  @FragmentScope
  @Subcomponent(modules = ChangeEmailFragmentModule.class)
  public interface ChangeEmailFragmentSubcomponent extends AndroidInjector<ChangeEmailFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ChangeEmailFragment> {
    }
  }
}
