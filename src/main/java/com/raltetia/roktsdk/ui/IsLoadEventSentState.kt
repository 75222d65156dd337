/*
 * Creates Compose state for a flag that starts as false.
 */
package com.raltetia.roktsdk.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal fun IsLoadEventSentState(): MutableState<Boolean> = mutableStateOf(false)
