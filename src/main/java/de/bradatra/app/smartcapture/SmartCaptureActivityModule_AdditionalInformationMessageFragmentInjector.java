/*
 * Registers how AdditionalInformationMessageFragment instances get injected. The @Binds method
 * places the subcomponent's Builder in the multibound map of AndroidInjector factories, keyed by
 * the fragment class. The subcomponent uses AdditionalInformationMessageFragmentModule, and its
 * FragmentScope limits scoped bindings to one instance per subcomponent.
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
import de.bradatra.app.uploadinvoice.additional_info.message.AdditionalInformationMessageFragment;
import de.bradatra.app.uploadinvoice.additional_info.message.AdditionalInformationMessageFragmentModule;

@Module(
    subcomponents = SmartCaptureActivityModule_AdditionalInformationMessageFragmentInjector.AdditionalInformationMessageFragmentSubcomponent.class
)
public abstract class SmartCaptureActivityModule_AdditionalInformationMessageFragmentInjector {
  /**
   * A private constructor on this abstract class means it only carries declarations.
   */
  private SmartCaptureActivityModule_AdditionalInformationMessageFragmentInjector() {}

  @Binds
  @IntoMap
  @FragmentKey(AdditionalInformationMessageFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      AdditionalInformationMessageFragmentSubcomponent.Builder builder);

  /**
   * Bindings from the listed module resolve only inside this subcomponent and its parent graph.
   */
  @Subcomponent(modules = AdditionalInformationMessageFragmentModule.class)
  @FragmentScope
  public interface AdditionalInformationMessageFragmentSubcomponent extends AndroidInjector<AdditionalInformationMessageFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<AdditionalInformationMessageFragment> {}
  }
}
