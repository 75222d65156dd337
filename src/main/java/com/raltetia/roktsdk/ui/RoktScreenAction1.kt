/*
 * A no-op callback object that takes no arguments and does nothing.
 */
package com.raltetia.roktsdk.ui

internal object RoktScreenAction1 : () -> Unit { override fun invoke() = Unit }
