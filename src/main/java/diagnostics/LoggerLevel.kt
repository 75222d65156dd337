package diagnostics

/** How much the consent SDK logs; the build names none of its levels yet. */
enum class LoggerLevel
