/*
 * Supplies the effect that closes the current placement when requested.
 */
package com.raltetia.roktsdk.ui

import com.raltetia.roktsdk.RoktSdkContract

internal fun CloseLayoutEffect(): RoktSdkContract.Effect = RoktSdkContract.Effect.ClosePlacement
