/*
 * Creates a ViewModel by finding a provider for the requested class in the map. The provider's
 * object must be an AssistedFactoryMarker, whose create receives the SavedStateHandle.
 */
package app.di2

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import javax.inject.Provider

internal class ViewModelFactoryMap(
    private val assistedFactoryMap: Map<Class<*>, Provider<*>>
) : ViewModelFactory {
    override fun createViewModel(clazz: Class<*>, extras: SavedStateHandle): ViewModel {
        // Falls back to the first registered class that the requested class is assignable from.
        val creator = assistedFactoryMap[clazz]
            ?: assistedFactoryMap.entries.find {
                // An entry matches when its key is clazz or a subtype of it; map iteration order
                // decides among several.
                clazz.isAssignableFrom(it.key)
            }?.value
            ?: throw IllegalArgumentException("unknown model class $clazz")
        // Failures inside, including a failed cast, are wrapped in RuntimeException; the
        // unknown-class IllegalArgumentException is thrown earlier and stays unwrapped.
        try {
            return (creator.get() as AssistedFactoryMarker).create(extras)
        } catch (ex: Exception) {
            throw RuntimeException(ex)
        }
    }
}
