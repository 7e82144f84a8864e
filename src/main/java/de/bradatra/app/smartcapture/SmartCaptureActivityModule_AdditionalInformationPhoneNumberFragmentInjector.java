/*
 * Registers how AdditionalInformationPhoneNumberFragment instances get injected. The @Binds method
 * contributes the subcomponent's Builder to the map of AndroidInjector factories under the
 * fragment's class key, so a dispatching injector finds it when that fragment asks to be injected.
 * The subcomponent draws bindings from AdditionalInformationPhoneNumberFragmentModule and is
 * FragmentScope.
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
import de.bradatra.app.uploadinvoice.additional_info.phone_number.AdditionalInformationPhoneNumberFragment;
import de.bradatra.app.uploadinvoice.additional_info.phone_number.AdditionalInformationPhoneNumberFragmentModule;

@Module(
    subcomponents = SmartCaptureActivityModule_AdditionalInformationPhoneNumberFragmentInjector.AdditionalInformationPhoneNumberFragmentSubcomponent.class
)
public abstract class SmartCaptureActivityModule_AdditionalInformationPhoneNumberFragmentInjector {
  private SmartCaptureActivityModule_AdditionalInformationPhoneNumberFragmentInjector() {}

  /**
   * Dagger rejects a second entry with the same class key in this map, so this fragment class may
   * be registered only once per graph.
   */
  @Binds
  @IntoMap
  @FragmentKey(AdditionalInformationPhoneNumberFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      AdditionalInformationPhoneNumberFragmentSubcomponent.Builder builder);

  @Subcomponent(modules = AdditionalInformationPhoneNumberFragmentModule.class)
  @FragmentScope
  public interface AdditionalInformationPhoneNumberFragmentSubcomponent extends AndroidInjector<AdditionalInformationPhoneNumberFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<AdditionalInformationPhoneNumberFragment> {}
  }
}
