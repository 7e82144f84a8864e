/*
 * Registers StartFragment for dagger.android injection: the subcomponent's Builder is bound into
 * the fragment-keyed map of injector factories. When a fragment of class StartFragment asks to be
 * injected, the dispatcher finds this builder and creates a StartFragmentSubcomponent. That
 * subcomponent applies StartFragmentModule to fill the fragment's fields.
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
import de.bradatra.app.start.StartFragment;
import de.bradatra.app.start.StartFragmentModule;

@Module(subcomponents = MainActivityModule_StartFragmentInjector.StartFragmentSubcomponent.class)
public abstract class MainActivityModule_StartFragmentInjector {
	private MainActivityModule_StartFragmentInjector() {}

	/**
	 * The class in FragmentKey must match the subcomponent's fragment type; a second entry for the
	 * same key in the map would clash.
	 */
	@Binds @IntoMap @FragmentKey(StartFragment.class)
	abstract AndroidInjector.Factory<? extends Fragment>
	bindAndroidInjectorFactory(StartFragmentSubcomponent.Builder builder);

	@FragmentScope
	@Subcomponent(modules = StartFragmentModule.class)
	public interface StartFragmentSubcomponent extends AndroidInjector<StartFragment> {
		@Subcomponent.Builder
		abstract class Builder extends AndroidInjector.Builder<StartFragment> {}
	}
}
