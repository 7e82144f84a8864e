/*
 * Registers SettingsFragment for dagger.android injection: the abstract binding places the
 * subcomponent's Builder into a map of injector factories keyed by fragment class. A dispatching
 * injector that looks up SettingsFragment.class gets this builder, which creates a
 * SettingsFragmentSubcomponent. That subcomponent applies SettingsFragmentModule and fills the
 * fragment's fields.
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
import de.bradatra.app.settings.SettingsFragment;
import de.bradatra.app.settings.SettingsFragmentModule;

@Module(subcomponents = MainActivityModule_SettingsFragmentInjector.SettingsFragmentSubcomponent.class)
public abstract class MainActivityModule_SettingsFragmentInjector {
	/**
	 * The private constructor on an abstract class means the holder can be neither instantiated
	 * nor subclassed; it only carries annotations.
	 */
	private MainActivityModule_SettingsFragmentInjector() {}

	@Binds @IntoMap @FragmentKey(SettingsFragment.class)
	abstract AndroidInjector.Factory<? extends Fragment>
	bindAndroidInjectorFactory(SettingsFragmentSubcomponent.Builder builder);

	/**
	 * FragmentScope bindings in SettingsFragmentModule are kept once per subcomponent, and a
	 * subcomponent is built for each fragment instance that is injected.
	 */
	@FragmentScope
	@Subcomponent(modules = SettingsFragmentModule.class)
	public interface SettingsFragmentSubcomponent extends AndroidInjector<SettingsFragment> {
		@Subcomponent.Builder
		abstract class Builder extends AndroidInjector.Builder<SettingsFragment> {}
	}
}
