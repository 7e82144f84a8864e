/*
 * Fills the injectable fields of a ChangeMobileNumberFragment. injectMembers first hands the
 * fragment its child-fragment injector through the DaggerFragment members injector, then writes a
 * ChangeMobileNumberViewModel from its provider into the changeMobileViewModel field. Both values
 * come from their providers at the moment of injection. The static injectChangeMobileViewModel
 * lets callers set the field from a value they already hold.
 */
package de.bradatra.app.changephonenumber.changemobilenumber;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class ChangeMobileNumberFragment_MembersInjector implements MembersInjector<ChangeMobileNumberFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<ChangeMobileNumberViewModel> changeMobileViewModelProvider;

  public ChangeMobileNumberFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ChangeMobileNumberViewModel> changeMobileViewModelProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.changeMobileViewModelProvider = changeMobileViewModelProvider;
  }

  public static MembersInjector<ChangeMobileNumberFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ChangeMobileNumberViewModel> changeMobileViewModelProvider) {
    return new ChangeMobileNumberFragment_MembersInjector(childFragmentInjectorProvider, changeMobileViewModelProvider);
  }

  @Override
  public void injectMembers(ChangeMobileNumberFragment instance) {
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    // The view model is set only after the child injector. Before this line, changeMobileViewModel
    // keeps whatever value it had before injection.
    injectChangeMobileViewModel(instance, changeMobileViewModelProvider.get());
  }

  public static void injectChangeMobileViewModel(ChangeMobileNumberFragment instance,
      ChangeMobileNumberViewModel changeMobileViewModel) {
    // This is a plain field assignment from the same package, so changeMobileViewModel cannot be
    // private without breaking this line.
    instance.changeMobileViewModel = changeMobileViewModel;
  }
}
