/*
 * Registers injection for ChangeLandlineNumberFragment. A subcomponent built on
 * ChangeLandlineNumberFragmentModule is declared. Its builder is bound into the fragment injector
 * map keyed by the fragment class, so the fragment can be injected through the map lookup.
 */
package de.bradatra.app.main;

import androidx.fragment.app.Fragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

import de.bradatra.app.FragmentScope;
import de.bradatra.app.changephonenumber.changelandlinenumber.ChangeLandlineNumberFragment;
import de.bradatra.app.changephonenumber.changelandlinenumber.ChangeLandlineNumberFragmentModule;

@dagger.Module(
    subcomponents = MainActivityModule_ChangeLandlineNumberFragmentInjector.ChangeLandlineNumberFragmentSubcomponent.class
)
public abstract class MainActivityModule_ChangeLandlineNumberFragmentInjector {
  /**
   * Never instantiated; the module exists only for its annotations.
   */
  private MainActivityModule_ChangeLandlineNumberFragmentInjector() {}

  /**
   * The builder serves as the AndroidInjector.Factory for this fragment class.
   */
  @Binds
  @IntoMap
  @FragmentKey(ChangeLandlineNumberFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      ChangeLandlineNumberFragmentSubcomponent.Builder builder);

  /**
   * One subcomponent instance per fragment holds any FragmentScope bindings from the module.
   */
  @FragmentScope
  @Subcomponent(modules = ChangeLandlineNumberFragmentModule.class)
  public interface ChangeLandlineNumberFragmentSubcomponent extends AndroidInjector<ChangeLandlineNumberFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ChangeLandlineNumberFragment> {
    }
  }
}
