/*
 * Gets the nested-scroll connection that lets Compose content scroll together with an enclosing
 * Android view, for callers that hold the composer themselves.
 */
package app.platform

import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import app.screens.content
import app.state.Composer

object NestedScrollInterop {
    fun rememberConnection(composer: Composer): NestedScrollConnection {
        var connection: NestedScrollConnection? = null
        // content invokes the block at once, so connection is set before the non-null assertion
        // below.
        composer.content(0) { connection = rememberNestedScrollInteropConnection() }
        return connection!!
    }
}
