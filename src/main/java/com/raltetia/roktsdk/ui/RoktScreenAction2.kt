/*
 * A no-op callback object with no arguments; invoking it has no effect.
 */
package com.raltetia.roktsdk.ui

internal object RoktScreenAction2 : () -> Unit { override fun invoke() = Unit }
