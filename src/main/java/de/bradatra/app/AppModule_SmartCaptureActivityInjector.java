/*
 * Registers, in Dagger's map keyed by activity class, a factory that builds a SmartCaptureActivity
 * subcomponent. An AndroidInjector dispatching on an activity's class can then find it and inject
 * the activity with bindings from SmartCaptureActivityModule in activity scope.
 */
package de.bradatra.app;

import android.app.Activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

import de.bradatra.app.smartcapture.SmartCaptureActivity;
import de.bradatra.app.smartcapture.SmartCaptureActivityModule;

@dagger.Module(
    subcomponents = AppModule_SmartCaptureActivityInjector.SmartCaptureActivitySubcomponent.class)
public abstract class AppModule_SmartCaptureActivityInjector {
  /**
   * Never instantiated; the class only holds annotations and the abstract binding.
   */
  private AppModule_SmartCaptureActivityInjector() {}

  @Binds
  @IntoMap
  @ActivityKey(SmartCaptureActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      SmartCaptureActivitySubcomponent.Builder builder);

  @Subcomponent(modules = SmartCaptureActivityModule.class)
  @ActivityScope
  public interface SmartCaptureActivitySubcomponent
      extends AndroidInjector<SmartCaptureActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SmartCaptureActivity> {}
  }
}
