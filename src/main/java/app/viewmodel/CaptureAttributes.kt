package app.viewmodel

/**
 * Event handed to handleEvents; attribute values may be null.
 */
data class CaptureAttributes(
    val attributes: Map<String, Any?>
) : ViewModelEventBase
