/*
 * Wraps a URL event's address in the effect that opens it internally.
 */
package com.raltetia.roktsdk.ui

import com.raltetia.roktsdk.RoktSdkContract
import app.viewmodel.UrlEvent

internal class UrlSelectionInternalEffect(
    private val event: UrlEvent
) : () -> RoktSdkContract.Effect {
    override fun invoke(): RoktSdkContract.Effect = RoktSdkContract.Effect.OpenUrlInternal(
        event.url
    )
}
