/*
 * Creates Compose state holding a new, empty string-to-flag map; readers are notified only when
 * the whole map is replaced.
 */
package com.raltetia.roktsdk.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal fun CustomStateMapState(): MutableState<MutableMap<String, Boolean>> =
    mutableStateOf(mutableMapOf<String, Boolean>())
