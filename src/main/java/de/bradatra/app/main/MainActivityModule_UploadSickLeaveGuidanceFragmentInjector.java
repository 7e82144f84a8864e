/*
 * Registers UploadSickLeaveGuidanceFragment for dagger.android injection: the subcomponent's
 * Builder goes into the fragment-keyed map of injector factories. When that fragment is injected,
 * the dispatcher builds an UploadSickLeaveGuidanceFragmentSubcomponent. The subcomponent combines
 * UploadSickLeaveGuidanceFragmentModule with the parent's bindings to fill the fragment's fields.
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
import de.bradatra.app.uploadsickleave.UploadSickLeaveGuidanceFragment;
import de.bradatra.app.uploadsickleave.UploadSickLeaveGuidanceFragmentModule;

@Module(subcomponents = MainActivityModule_UploadSickLeaveGuidanceFragmentInjector.UploadSickLeaveGuidanceFragmentSubcomponent.class)
public abstract class MainActivityModule_UploadSickLeaveGuidanceFragmentInjector {
	private MainActivityModule_UploadSickLeaveGuidanceFragmentInjector() {}

	/**
	 * Binding the Builder, rather than a concrete factory, lets each injection build a new
	 * subcomponent.
	 */
	@Binds @IntoMap @FragmentKey(UploadSickLeaveGuidanceFragment.class)
	abstract AndroidInjector.Factory<? extends Fragment>
	bindAndroidInjectorFactory(UploadSickLeaveGuidanceFragmentSubcomponent.Builder builder);

	@FragmentScope
	@Subcomponent(modules = UploadSickLeaveGuidanceFragmentModule.class)
	public interface UploadSickLeaveGuidanceFragmentSubcomponent extends AndroidInjector<UploadSickLeaveGuidanceFragment> {
		@Subcomponent.Builder
		abstract class Builder extends AndroidInjector.Builder<UploadSickLeaveGuidanceFragment> {}
	}
}
