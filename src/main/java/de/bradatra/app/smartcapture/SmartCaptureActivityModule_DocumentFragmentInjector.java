/*
 * Registers how DocumentFragment instances get injected. The @Binds method adds the subcomponent's
 * Builder to the map of AndroidInjector factories keyed by DocumentFragment's class. The
 * subcomponent draws its bindings from DocumentFragmentModule, and FragmentScope keeps scoped
 * objects to one instance per subcomponent.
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
import de.bradatra.app.uploadinvoice.DocumentFragment;
import de.bradatra.app.uploadinvoice.DocumentFragmentModule;

@Module(
    subcomponents = SmartCaptureActivityModule_DocumentFragmentInjector.DocumentFragmentSubcomponent.class
)
public abstract class SmartCaptureActivityModule_DocumentFragmentInjector {
  private SmartCaptureActivityModule_DocumentFragmentInjector() {}

  @Binds
  @IntoMap
  @FragmentKey(DocumentFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      DocumentFragmentSubcomponent.Builder builder);

  /**
   * Each injection builds its own subcomponent, so two DocumentFragment instances never share
   * FragmentScope objects.
   */
  @Subcomponent(modules = DocumentFragmentModule.class)
  @FragmentScope
  public interface DocumentFragmentSubcomponent extends AndroidInjector<DocumentFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<DocumentFragment> {}
  }
}
