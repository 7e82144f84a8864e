/*
 * Registers how ConfirmationDialogFragment instances get injected. The @Binds method puts the
 * subcomponent's Builder into the map of AndroidInjector factories under the dialog fragment's
 * class key. The subcomponent uses ConfirmationDialogFragmentModule.
 */
package de.bradatra.app.smartcapture;

import androidx.fragment.app.Fragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

import de.bradatra.app.ConfirmationDialogFragment;
import de.bradatra.app.ConfirmationDialogFragmentModule;

@Module(
    subcomponents = SmartCaptureActivityModule_ConfirmationDialogFragmentInjector.ConfirmationDialogFragmentSubcomponent.class
)
public abstract class SmartCaptureActivityModule_ConfirmationDialogFragmentInjector {
  private SmartCaptureActivityModule_ConfirmationDialogFragmentInjector() {}

  @Binds
  @IntoMap
  @FragmentKey(ConfirmationDialogFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      ConfirmationDialogFragmentSubcomponent.Builder builder);

  /**
   * Unlike the other fragment subcomponents here, this one has no scope annotation, so Dagger does
   * not allow scoped bindings in its module.
   */
  @Subcomponent(modules = ConfirmationDialogFragmentModule.class)
  public interface ConfirmationDialogFragmentSubcomponent extends AndroidInjector<ConfirmationDialogFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ConfirmationDialogFragment> {}
  }
}
