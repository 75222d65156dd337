/*
 * Forwards each custom-tab Boolean callback to the view model as a SessionEndEvent carrying that
 * flag.
 */
package com.raltetia.roktsdk.ui

import app.viewmodel.SessionEndEvent

internal class CustomTabEventHandler(
    private val viewModel: RoktViewModel,
) : (Boolean) -> Unit {
    override fun invoke(isSsrc: Boolean) {
        viewModel.setEvent(
            SessionEndEvent(isSsrc)
        )
    }

}
