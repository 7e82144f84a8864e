/*
 * Registers injection for DeleteRegistrationFragment. It declares a subcomponent built from
 * DeleteRegistrationFragmentModule and binds the subcomponent's builder into the fragment injector
 * map under DeleteRegistrationFragment.class.
 */
package de.bradatra.app.main;

import androidx.fragment.app.Fragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

import de.bradatra.app.FragmentScope;
import de.bradatra.app.deleteregistration.DeleteRegistrationFragment;
import de.bradatra.app.deleteregistration.DeleteRegistrationFragmentModule;

@dagger.Module(
    subcomponents = MainActivityModule_DeleteRegistrationFragmentInjector.DeleteRegistrationFragmentSubcomponent.class
)
public abstract class MainActivityModule_DeleteRegistrationFragmentInjector {
  private MainActivityModule_DeleteRegistrationFragmentInjector() {}

  /**
   * A lookup in the injector map by this fragment class returns this builder as its factory.
   */
  @Binds
  @IntoMap
  @FragmentKey(DeleteRegistrationFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      DeleteRegistrationFragmentSubcomponent.Builder builder);

  /**
   * One subcomponent per injected fragment holds the FragmentScope bindings from
   * DeleteRegistrationFragmentModule.
   */
  @FragmentScope
  @Subcomponent(modules = DeleteRegistrationFragmentModule.class)
  public interface DeleteRegistrationFragmentSubcomponent extends AndroidInjector<DeleteRegistrationFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<DeleteRegistrationFragment> {
    }
  }
}
