/*
 * Passes each received UrlError unchanged to the view model as an event.
 */
package com.raltetia.roktsdk.ui

import app.viewmodel.UrlError

internal class CustomTabUrlErrorHandler(
    private val viewModel: RoktViewModel,
) : (UrlError) -> Unit {
    override fun invoke(error: UrlError) {
        viewModel.setEvent(error)
    }
}
