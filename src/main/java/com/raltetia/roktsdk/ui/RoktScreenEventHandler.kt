/*
 * A no-op handler that accepts a RoktEvent and ignores it.
 */
package com.raltetia.roktsdk.ui

import com.raltetia.roktsdk.RoktEvent

internal object RoktScreenEventHandler : (RoktEvent) -> Unit { override fun invoke(event: RoktEvent) = Unit }
