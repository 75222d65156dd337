package resterrors

/** The consent SDK's error for settings that cannot be loaded for the session. */
class SessionException(message: String, cause: Throwable?) : Exception(message, cause)
