/*
 * Holds the navigation controller, coroutine scope, window size and breakpoint for the SDK's
 * composed screens. Offer changes, next-offer actions and back clicks each pop the back stack
 * once. The remember helper rebuilds this holder whenever any of its four inputs changes.
 */
package com.raltetia.roktsdk.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.unit.DpSize
import androidx.navigation.NavDestination
import androidx.navigation.NavHostController
import kotlinx.coroutines.CoroutineScope

@Stable
class RoktSdkState(
    val navController: NavHostController,
    val coroutineScope: CoroutineScope,
    val windowSize: DpSize,
    val breakpoint: Int,
) {
    fun onOfferChanged() {
        navController.popBackStack()
    }

    fun onNextOffer() {
        navController.popBackStack()
    }

    fun onBackClick() {
        navController.popBackStack()
    }

    @Composable
    fun getCurrentDestination(): NavDestination? {
        // Collection starts from null, so the destination is null until the back stack emits its
        // first entry.
        return navController.currentBackStackEntryFlow
            .collectAsState(null).value?.destination
    }
}

/** The screen's state for this window size, breakpoint and navigation. */
@Composable
fun rememberRoktSdkState(
    windowSize: DpSize,
    breakpoint: Int,
    navController: NavHostController,
    coroutineScope: CoroutineScope = rememberCoroutineScope(),
): RoktSdkState = remember(windowSize, breakpoint, navController, coroutineScope) {
    RoktSdkState(navController, coroutineScope, windowSize, breakpoint)
}
