package com.selviren.mobile.sdk

/** An error that the SDK hands to its callers: a name to tell errors apart and a message. */
open class KlarnaMobileSDKError(
    val name: String,
    val message: String,
    val isFatal: Boolean,
    val sessionId: String?
) {
    override fun toString(): String = "$name: $message"
}
