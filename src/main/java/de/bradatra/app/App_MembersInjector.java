/*
 * Sets App's members when the application graph injects it. Each of the six providers is called
 * once per injectMembers, in a fixed order: the five dispatching injectors go into
 * DaggerApplication's fields, DaggerApplication is then marked as injected, and only then does the
 * lifecycle listener reach App's own field. The constructor and create only store the providers,
 * so no binding is resolved until injection runs.
 */
package de.bradatra.app;

import android.app.Activity;
import android.app.Fragment;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ContentProvider;

import dagger.MembersInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * Fills App's injected fields: the five dispatching injectors of DaggerApplication, then the
 * lifecycle listener.
 */
public final class App_MembersInjector implements MembersInjector<App> {
  /**
   * A provider rather than an instance, so the injector is resolved at injection time; the four
   * providers below follow the same pattern, one per Android component type.
   */
  private final Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider;

  private final Provider<DispatchingAndroidInjector<BroadcastReceiver>> broadcastReceiverInjectorProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<Service>> serviceInjectorProvider;

  private final Provider<DispatchingAndroidInjector<ContentProvider>> contentProviderInjectorProvider;

  /**
   * Source of App's own injected field, which is filled last.
   */
  private final Provider<LifecycleListener> lifecycleListenerProvider;

  public App_MembersInjector(
      Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider,
      Provider<DispatchingAndroidInjector<BroadcastReceiver>> broadcastReceiverInjectorProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<Service>> serviceInjectorProvider,
      Provider<DispatchingAndroidInjector<ContentProvider>> contentProviderInjectorProvider,
      Provider<LifecycleListener> lifecycleListenerProvider) {
    this.activityInjectorProvider = activityInjectorProvider;
    this.broadcastReceiverInjectorProvider = broadcastReceiverInjectorProvider;
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.serviceInjectorProvider = serviceInjectorProvider;
    this.contentProviderInjectorProvider = contentProviderInjectorProvider;
    this.lifecycleListenerProvider = lifecycleListenerProvider;
  }

  /**
   * Static entry the component uses; like the constructor, it stores the providers without calling
   * get().
   */
  public static MembersInjector<App> create(
      Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider,
      Provider<DispatchingAndroidInjector<BroadcastReceiver>> broadcastReceiverInjectorProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<Service>> serviceInjectorProvider,
      Provider<DispatchingAndroidInjector<ContentProvider>> contentProviderInjectorProvider,
      Provider<LifecycleListener> lifecycleListenerProvider) {
    return new App_MembersInjector(activityInjectorProvider, broadcastReceiverInjectorProvider, fragmentInjectorProvider, serviceInjectorProvider, contentProviderInjectorProvider, lifecycleListenerProvider);
  }

  @Override
  public void injectMembers(App instance) {
    DaggerApplication_MembersInjector.injectActivityInjector(instance, activityInjectorProvider.get());
    DaggerApplication_MembersInjector.injectBroadcastReceiverInjector(instance, broadcastReceiverInjectorProvider.get());
    DaggerApplication_MembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
    DaggerApplication_MembersInjector.injectServiceInjector(instance, serviceInjectorProvider.get());
    DaggerApplication_MembersInjector.injectContentProviderInjector(instance, contentProviderInjectorProvider.get());
    // Tells DaggerApplication its injection has happened, so it does not inject itself again.
    DaggerApplication_MembersInjector.injectSetInjected(instance);
    injectLifecycleListener(instance, lifecycleListenerProvider.get());
  }

  /**
   * Writes App's field directly, which needs the field to be reachable from this package; a null
   * listener is stored unchecked.
   */
  public static void injectLifecycleListener(App instance, LifecycleListener lifecycleListener) {
    instance.lifecycleListener = lifecycleListener;
  }
}
