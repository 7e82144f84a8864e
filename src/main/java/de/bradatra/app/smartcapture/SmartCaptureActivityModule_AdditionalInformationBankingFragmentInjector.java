/*
 * Registers how AdditionalInformationBankingFragment instances get injected. The abstract @Binds
 * method puts the subcomponent's Builder into a map of AndroidInjector factories keyed by the
 * fragment class, so a dispatching injector can look it up by that class. The subcomponent takes
 * its bindings from AdditionalInformationBankingFragmentModule and carries FragmentScope.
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
import de.bradatra.app.uploadinvoice.additional_info.banking.AdditionalInformationBankingFragment;
import de.bradatra.app.uploadinvoice.additional_info.banking.AdditionalInformationBankingFragmentModule;

@Module(
    subcomponents = SmartCaptureActivityModule_AdditionalInformationBankingFragmentInjector.AdditionalInformationBankingFragmentSubcomponent.class
)
public abstract class SmartCaptureActivityModule_AdditionalInformationBankingFragmentInjector {
  /**
   * The private constructor keeps this abstract holder of binding declarations from being
   * instantiated.
   */
  private SmartCaptureActivityModule_AdditionalInformationBankingFragmentInjector() {}

  @Binds
  @IntoMap
  @FragmentKey(AdditionalInformationBankingFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      AdditionalInformationBankingFragmentSubcomponent.Builder builder);

  /**
   * A Builder builds a new subcomponent for each injection, so FragmentScope bindings exist once
   * per injected fragment.
   */
  @Subcomponent(modules = AdditionalInformationBankingFragmentModule.class)
  @FragmentScope
  public interface AdditionalInformationBankingFragmentSubcomponent extends AndroidInjector<AdditionalInformationBankingFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<AdditionalInformationBankingFragment> {}
  }
}
