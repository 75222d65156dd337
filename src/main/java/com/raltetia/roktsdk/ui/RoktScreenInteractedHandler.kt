package com.raltetia.roktsdk.ui

import state.BooleanState

internal class RoktScreenInteractedHandler(
    private val isInteracted: BooleanState
) : () -> Unit {
    /**
     * Repeated calls leave the flag true; this never resets it.
     */
    override fun invoke() {
        isInteracted(true)
    }
}
