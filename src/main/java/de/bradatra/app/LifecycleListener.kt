package de.bradatra.app

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import io.reactivex.subjects.BehaviorSubject
import timber.log.Timber

/**
 * A component that listens to the whole app's lifecycle as opposed to the individual activity's
 * lifecycle.
 */
class LifecycleListener(isInBackground: BehaviorSubject<Boolean>) : LifecycleObserver {

  private val isInBackground: BehaviorSubject<Boolean>

  init {
    this.isInBackground = isInBackground
  }

  /**
   * Fires on process-wide start, once for the whole app rather than per activity.
   */
  @OnLifecycleEvent(Lifecycle.Event.ON_START)
  fun onMoveToForeground() {
    isInBackground.onNext(false)
    Timber.d("Returning to foreground…")
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
  fun onMoveToBackground() {
    // A BehaviorSubject replays its latest value, so subscribers that join later also receive
    // true, until the app returns to the foreground.
    isInBackground.onNext(true)
    Timber.d("Moving to background…")
  }
}
