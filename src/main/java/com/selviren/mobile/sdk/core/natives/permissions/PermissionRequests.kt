package com.selviren.mobile.sdk.core.natives.permissions

import android.app.Fragment
import android.content.pm.PackageManager

/** Asks for permissions through a fragment and hands each answer to the callback of its request. */
object PermissionRequests {
    private val callbacks = mutableMapOf<Int, (Boolean) -> Unit>()
    private var nextCode = 0x5e1

    @Synchronized
    fun request(fragment: Fragment, permissions: Array<out String>, callback: (Boolean) -> Unit) {
        val code = nextCode++ and 0xffff
        callbacks[code] = callback
        fragment.requestPermissions(permissions, code)
    }

    /** Granted only when every permission was. */
    @Synchronized
    fun onResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        callbacks.remove(requestCode)?.invoke(grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED })
    }
}
