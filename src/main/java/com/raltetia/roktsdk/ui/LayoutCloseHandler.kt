package com.raltetia.roktsdk.ui

/** A shown layout that the SDK can close. */
interface LayoutCloseHandler {
    fun closeLayout()
}
