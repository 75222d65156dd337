package app.analytics

/** The try-on screens, as screen tracking names them. */
enum class ScreenName { TRY_ON, HISTORY }
