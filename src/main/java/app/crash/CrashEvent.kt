package app.crash

/** A crash to report: [app.diagnostics.Logs] for the log stream, [app.diagnostics.Rum] for the session. */
abstract class CrashEvent
