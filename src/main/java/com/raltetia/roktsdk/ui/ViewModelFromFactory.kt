/*
 * Creates the RoktViewModel via the injected factory, with a SavedStateHandle taken from the
 * creation extras.
 */
package com.raltetia.roktsdk.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import app.di2.ViewModelFactory

internal class ViewModelFromFactory(
    private val factory: ViewModelFactory,
) : (CreationExtras) -> ViewModel {
    override fun invoke(extras: CreationExtras): ViewModel {
        // createSavedStateHandle throws unless the extras hold the saved-state registry and
        // view-model store owners.
        val handle = extras.createSavedStateHandle()
        return factory.createViewModel(RoktViewModel::class.java, handle)
    }
}
