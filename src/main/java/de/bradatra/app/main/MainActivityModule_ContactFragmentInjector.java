/*
 * Registers injection for ContactFragment. A subcomponent built on ContactFragmentModule is
 * declared, and its builder goes into the fragment injector map under ContactFragment.class.
 */
package de.bradatra.app.main;

import androidx.fragment.app.Fragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

import de.bradatra.app.FragmentScope;
import de.bradatra.app.contact.ContactFragment;
import de.bradatra.app.contact.ContactFragmentModule;

@dagger.Module(
    subcomponents = MainActivityModule_ContactFragmentInjector.ContactFragmentSubcomponent.class
)
public abstract class MainActivityModule_ContactFragmentInjector {
  private MainActivityModule_ContactFragmentInjector() {}

  /**
   * Binds the subcomponent builder as this fragment's AndroidInjector.Factory.
   */
  @Binds
  @IntoMap
  @FragmentKey(ContactFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      ContactFragmentSubcomponent.Builder builder);

  /**
   * FragmentScope bindings are shared only within one ContactFragment's subcomponent.
   */
  @FragmentScope
  @Subcomponent(modules = ContactFragmentModule.class)
  public interface ContactFragmentSubcomponent extends AndroidInjector<ContactFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ContactFragment> {
    }
  }
}
