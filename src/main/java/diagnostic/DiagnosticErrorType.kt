package diagnostic

/** What a diagnostic reports on. */
enum class DiagnosticErrorType { INIT, FONT, EXECUTE, NOT_INITIALIZED }
