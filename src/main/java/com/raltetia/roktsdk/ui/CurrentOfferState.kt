package com.raltetia.roktsdk.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * This value tracks the currently viewed slot.
 */
internal fun CurrentOfferState(): MutableState<Int> = mutableStateOf(0)
