/*
 * Creates Compose state holding a boolean that is initially false.
 */
package com.raltetia.roktsdk.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal fun IsTimingsEventSentState(): MutableState<Boolean> = mutableStateOf(false)
