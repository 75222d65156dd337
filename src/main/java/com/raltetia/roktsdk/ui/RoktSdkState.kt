package com.raltetia.roktsdk.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.unit.DpSize
import kotlinx.coroutines.CoroutineScope
import w3.B_2
import w3.w_2

@Stable
class RoktSdkState(
    val navController: B_2,
    val coroutineScope: CoroutineScope,
    val windowSize: DpSize,
    val breakpoint: Int,
) {
    fun onOfferChanged() {
        // Each of these three handlers makes the same single call on navController.
        navController.i()
    }

    fun onNextOffer() {
        navController.i()
    }

    fun onBackClick() {
        navController.i()
    }

    @Composable
    fun getCurrentDestination(): w_2? {
        return navController.D
            .collectAsState(null).value?.b
    }
}
