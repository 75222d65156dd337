package diagnostic

/** What a diagnostic from a placement's screen is about. */
enum class DiagnosticCategory { VIEW, URL, ERROR, LAYOUT_CUTOFF, LAYOUT_HIDDEN, LAYOUT_MISSIZED }
