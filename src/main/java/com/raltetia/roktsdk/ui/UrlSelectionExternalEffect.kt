/*
 * Wraps a URL event's address in an effect that opens it externally.
 */
package com.raltetia.roktsdk.ui

import com.raltetia.roktsdk.RoktSdkContract
import app.viewmodel.UrlEvent

internal class UrlSelectionExternalEffect(
    private val event: UrlEvent
) : () -> RoktSdkContract.Effect {
    override fun invoke(): RoktSdkContract.Effect = RoktSdkContract.Effect.OpenUrlExternal(
        event.url
    )
}
