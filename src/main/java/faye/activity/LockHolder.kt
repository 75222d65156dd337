package faye.activity

import kotlinx.coroutines.channels.SendChannel

/**
 * The realtime connection's holder, reset when the session's authorisation is renewed; its
 * dispatcher takes the subscribe and unsubscribe requests.
 */
interface LockHolder {
    val dispatcher: SendChannel<Any>

    fun reset()
}
