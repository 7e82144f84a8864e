/*
 * Registers how Dagger Android injects MainActivity: the builder of a subcomponent that carries
 * MainActivityModule and lives in @ActivityScope goes into the activity injector map under
 * MainActivity's class key, where the dispatching activity injector looks it up.
 */
package de.bradatra.app;

import android.app.Activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

import de.bradatra.app.main.MainActivity;
import de.bradatra.app.main.MainActivityModule;

@dagger.Module(
    subcomponents = AppModule_MainActivityInjector.MainActivitySubcomponent.class)
public abstract class AppModule_MainActivityInjector {
  /**
   * Never instantiated; Dagger reads the module only through its annotations.
   */
  private AppModule_MainActivityInjector() {}

  @Binds
  @IntoMap
  @ActivityKey(MainActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      MainActivitySubcomponent.Builder builder);

  @Subcomponent(modules = MainActivityModule.class)
  @ActivityScope
  public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<MainActivity> {}
  }
}
