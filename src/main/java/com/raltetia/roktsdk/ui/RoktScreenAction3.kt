/*
 * A no-op callback object: calling it takes nothing and does nothing.
 */
package com.raltetia.roktsdk.ui

internal object RoktScreenAction3 : () -> Unit { override fun invoke() = Unit }
