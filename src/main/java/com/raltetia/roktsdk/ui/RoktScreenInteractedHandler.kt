/*
 * Callback that reports true to the supplied isInteracted function each time it is invoked.
 */
package com.raltetia.roktsdk.ui

internal class RoktScreenInteractedHandler(
    private val isInteracted: (Boolean) -> Unit
) : () -> Unit {
    override fun invoke() {
        isInteracted(true)
    }
}
