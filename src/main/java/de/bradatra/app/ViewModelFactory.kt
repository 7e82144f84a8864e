/*
 * Builds view models from a Dagger map of providers keyed by class. The factory tries an exact key
 * match first, then falls back to the first registered subtype of the requested class.
 */
package de.bradatra.app

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton

/**
 * A view model factory that simply delegates the creation of `ViewModel` instances to the
 * dependency graph.
 */
@Singleton
class ViewModelFactory @Inject constructor(
  private val creators: @JvmSuppressWildcards Map<Class<out ViewModel>, Provider<ViewModel>>
) : ViewModelProvider.Factory {

  @Suppress("UNCHECKED_CAST")
  override fun <T : ViewModel> create(modelClass: Class<T>): T {
    var creator = creators[modelClass]
    if (creator == null) {
      // This handles a request for a supertype. With several matching subclasses, the map's
      // iteration order decides which one is used.
      for (entry in creators.entries) {
        if (modelClass.isAssignableFrom(entry.key)) {
          creator = entry.value
          break
        }
      }
    }
    // Throws IllegalArgumentException when neither lookup finds a provider.
    requireNotNull(creator) { "unknown model class $modelClass" }
    return try {
      creator.get() as T
    } catch (e: Exception) {
      throw RuntimeException(e)
    }
  }
}
