package logging

/** The consent SDK's logger. */
interface Logger2 {
    fun debug(message: String, cause: Throwable?)
}
