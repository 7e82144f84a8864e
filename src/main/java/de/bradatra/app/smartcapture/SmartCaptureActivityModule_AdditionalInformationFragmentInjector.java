/*
 * Registers how AdditionalInformationFragment instances get injected. The @Binds method adds the
 * subcomponent's Builder to the map of AndroidInjector factories under the fragment's class key.
 * The subcomponent draws its bindings from AdditionalInformationFragmentModule, and its
 * FragmentScope keeps scoped objects to one instance per subcomponent.
 */
package de.bradatra.app.smartcapture;

import androidx.fragment.app.Fragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

import de.bradatra.app.FragmentScope;
import de.bradatra.app.uploadinvoice.additional_info.AdditionalInformationFragment;
import de.bradatra.app.uploadinvoice.additional_info.AdditionalInformationFragmentModule;

@Module(
    subcomponents = SmartCaptureActivityModule_AdditionalInformationFragmentInjector.AdditionalInformationFragmentSubcomponent.class
)
public abstract class SmartCaptureActivityModule_AdditionalInformationFragmentInjector {
  private SmartCaptureActivityModule_AdditionalInformationFragmentInjector() {}

  /**
   * The class key must match the fragment's runtime class for a dispatching injector to pick this
   * factory.
   */
  @Binds
  @IntoMap
  @FragmentKey(AdditionalInformationFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      AdditionalInformationFragmentSubcomponent.Builder builder);

  @Subcomponent(modules = AdditionalInformationFragmentModule.class)
  @FragmentScope
  public interface AdditionalInformationFragmentSubcomponent extends AndroidInjector<AdditionalInformationFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<AdditionalInformationFragment> {}
  }
}
