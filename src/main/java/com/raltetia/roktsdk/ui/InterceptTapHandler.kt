package com.raltetia.roktsdk.ui

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass

// Calls onTap when the first pointer is released, and keeps listening while the pointer that went down is still pressed
internal fun interceptTapGesture(
    pass: PointerEventPass,
    onTap: () -> Unit,
): suspend AwaitPointerEventScope.() -> Unit = {
    val down = awaitFirstDown(pass = pass)
    do {
        val event = awaitPointerEvent(pass)
        // Only changes[0] is checked for release, so a lift reported at another index ends the
        // loop without onTap.
        val tap = event.changes[0]
        if (tap.id == down.id && !tap.pressed) {
            onTap()
        }
    } while (event.changes.any { it.id == down.id && it.pressed })
}
