package de.bradatra.app.imprint;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

/**
 * Fills an ImprintFragment's child-fragment injector, its only injected dependency. A stored
 * provider is read on every injectMembers call and its value goes to the DaggerFragment base
 * injector, so each call can receive a different instance if the provider is unscoped.
 */
public final class ImprintFragment_MembersInjector implements MembersInjector<ImprintFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  public ImprintFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
  }

  public static MembersInjector<ImprintFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider) {
    return new ImprintFragment_MembersInjector(childFragmentInjectorProvider);
  }

  @Override
  public void injectMembers(ImprintFragment instance) {
    // No fields beyond the base-class injector are set, so ImprintFragment needs no setters here.
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
  }
}
