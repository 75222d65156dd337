/*
 * A no-op handler that receives Rokt.UnloadReasons and discards them.
 */
package com.raltetia.roktsdk.ui

import com.raltetia.roktsdk.Rokt

internal object RoktScreenUnloadReasonsHandler : (Rokt.UnloadReasons) -> Unit {
    override fun invoke(reasons: Rokt.UnloadReasons) = Unit
}
