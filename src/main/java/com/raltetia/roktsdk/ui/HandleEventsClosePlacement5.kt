/*
 * Provides the close-placement effect to the event handler.
 */
package com.raltetia.roktsdk.ui

import com.raltetia.roktsdk.RoktSdkContract

internal fun HandleEventsClosePlacement5(): RoktSdkContract.Effect = RoktSdkContract.Effect.ClosePlacement
