/*
 * Registers UploadInvoiceGuidanceFragment for dagger.android injection: the subcomponent's Builder
 * is bound under that fragment's class in the map of injector factories. Unlike the other fragment
 * registrations, this subcomponent declares no modules. Its fields are therefore filled only from
 * bindings inherited from the enclosing activity component.
 */
package de.bradatra.app.main;

import androidx.fragment.app.Fragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

import de.bradatra.app.FragmentScope;
import de.bradatra.app.uploadinvoice.UploadInvoiceGuidanceFragment;

@Module(subcomponents = MainActivityModule_UploadInvoiceGuidanceFragmentInjector.UploadInvoiceGuidanceFragmentSubcomponent.class)
public abstract class MainActivityModule_UploadInvoiceGuidanceFragmentInjector {
	private MainActivityModule_UploadInvoiceGuidanceFragmentInjector() {}

	@Binds @IntoMap @FragmentKey(UploadInvoiceGuidanceFragment.class)
	abstract AndroidInjector.Factory<? extends Fragment>
	bindAndroidInjectorFactory(UploadInvoiceGuidanceFragmentSubcomponent.Builder builder);

	/**
	 * FragmentScope still applies here, but with no modules of its own only
	 * FragmentScope-annotated injectable classes can be scoped to this fragment.
	 */
	@FragmentScope
	@Subcomponent
	public interface UploadInvoiceGuidanceFragmentSubcomponent extends AndroidInjector<UploadInvoiceGuidanceFragment> {
		@Subcomponent.Builder
		abstract class Builder extends AndroidInjector.Builder<UploadInvoiceGuidanceFragment> {}
	}
}
