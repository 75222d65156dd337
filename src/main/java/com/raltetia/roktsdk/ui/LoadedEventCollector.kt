/*
 * Each invocation, whatever scope it gets, sends the LoadedEvent object to the view model.
 */
package com.raltetia.roktsdk.ui

import kotlinx.coroutines.CoroutineScope
import app.viewmodel.LoadedEvent

internal class LoadedEventCollector(private val viewModel: RoktViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.setEvent(LoadedEvent)
    }
}
