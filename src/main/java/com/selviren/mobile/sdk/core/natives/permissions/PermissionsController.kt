package com.selviren.mobile.sdk.core.natives.permissions

import com.selviren.mobile.sdk.core.di.SdkComponent

fun interface PermissionsResultCallback {
    fun onResult(granted: Boolean)
}

/** Keeps the handlers that can ask the user for permissions. */
class PermissionsController(override var parentComponent: SdkComponent?) : SdkComponent {
    private val handlers = mutableListOf<Any>()

    fun registerHandler(handler: Any) {
        handlers.add(handler)
    }

    fun unregisterHandler(handler: Any) {
        handlers.remove(handler)
    }
}
