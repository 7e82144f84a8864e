/*
 * Registers injection for ConfirmationDialogFragment. A subcomponent using
 * ConfirmationDialogFragmentModule is declared, and its builder is bound into the fragment
 * injector map keyed by ConfirmationDialogFragment.class.
 */
package de.bradatra.app.main;

import androidx.fragment.app.Fragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

import de.bradatra.app.ConfirmationDialogFragment;
import de.bradatra.app.ConfirmationDialogFragmentModule;

@dagger.Module(
    subcomponents = MainActivityModule_ConfirmationDialogFragmentInjector.ConfirmationDialogFragmentSubcomponent.class
)
public abstract class MainActivityModule_ConfirmationDialogFragmentInjector {
  private MainActivityModule_ConfirmationDialogFragmentInjector() {}

  /**
   * The map lookup by the dialog's class returns this builder as its injector factory.
   */
  @Binds
  @IntoMap
  @FragmentKey(ConfirmationDialogFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      ConfirmationDialogFragmentSubcomponent.Builder builder);

  /**
   * This subcomponent carries no scope annotation, so Dagger rejects any scoped binding placed in
   * its module.
   */
  @Subcomponent(modules = ConfirmationDialogFragmentModule.class)
  public interface ConfirmationDialogFragmentSubcomponent extends AndroidInjector<ConfirmationDialogFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ConfirmationDialogFragment> {
    }
  }
}
