/*
 * Starts the app: builds the Dagger graph that injects this class, initializes time-zone data, and
 * registers the injected listener for process-wide foreground and background events.
 */
package de.bradatra.app

import androidx.lifecycle.ProcessLifecycleOwner
import com.jakewharton.threetenabp.AndroidThreeTen
import dagger.android.AndroidInjector
import dagger.android.DaggerApplication
import javax.inject.Inject

class App : DaggerApplication() {

  @Inject lateinit var lifecycleListener: LifecycleListener

  override fun onCreate() {
    super.onCreate()
    AndroidThreeTen.init(this)
    // The listener is injected during super.onCreate(), so this must run after it; otherwise the
    // lateinit access throws.
    setupLifecycleListener()
  }

  override fun applicationInjector(): AndroidInjector<out DaggerApplication> {
    return DaggerAppComponent.builder().create(this)
  }

  private fun setupLifecycleListener() {
    ProcessLifecycleOwner.get().lifecycle.addObserver(lifecycleListener)
  }
}
