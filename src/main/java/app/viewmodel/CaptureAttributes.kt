package app.viewmodel

/**
 * Event handed to handleEvents with the fulfillment attributes the screen captured.
 */
data class CaptureAttributes(
    val attributes: Map<String, String>
) : ViewModelEventBase
