package faye.activity

/** The realtime connection's holder, reset when the session's authorisation is renewed. */
interface LockHolder {
    fun reset()
}
