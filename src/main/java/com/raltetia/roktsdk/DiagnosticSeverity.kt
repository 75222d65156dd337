package com.raltetia.roktsdk

enum class DiagnosticSeverity { INFO, WARNING, ERROR }

/** Events that the SDK logs for itself. */
enum class EventType { SignalResponse }
