package app.message

/** How often and how long apart failed REST calls are tried again. */
data class RestRetryPolicy(
    val maxRetries: Int,
    val backoffMillis: Long,
)
