package app.viewmodel.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * View model factory backed by a map of view model classes to their creators.
 *
 * @property creators the map of view model classes and creators
 */
class MapViewModelFactory(private val creators: Map<Class<out ViewModel>, @JvmSuppressWildcards w1.a.a<ViewModel>>) : ViewModelProvider.Factory {

    /**
     * The cast to T is unchecked; a creator returning the wrong type fails only where the result
     * is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Use direct match
        var creator: w1.a.a<ViewModel>? = creators[modelClass]

        // Falls back to any registered class assignable to the requested type; with several
        // matches the map's iteration order decides.
        if (null == creator) {
            // Let's do a lookup for a compatible view model type, the first match wins
            for ((key, value) in creators) {
                if (modelClass.isAssignableFrom(key)) {
                    creator = value
                    break
                }
            }
        }

        return creator?.let {
                // Any exception from the creator is wrapped in a RuntimeException.
                try {
                    it.get() as T // Cast to T or die
                } catch (e: Exception) {
                    throw RuntimeException(e)
                }
        } ?: throw IllegalArgumentException("unknown model class $modelClass")
    }
}
