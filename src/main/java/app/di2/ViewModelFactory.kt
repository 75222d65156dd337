package app.di2

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

/** Builds the view model of the class asked for, with its saved state. */
interface ViewModelFactory {
    fun createViewModel(clazz: Class<*>, extras: SavedStateHandle): ViewModel
}

/** A view model's assisted factory, as the component registers it. */
interface AssistedFactoryMarker {
    fun create(savedStateHandle: SavedStateHandle): ViewModel
}
