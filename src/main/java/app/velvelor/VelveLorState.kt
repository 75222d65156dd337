package app.velvelor

/**
 * Immutable snapshot of the extension's content and appearance: integer color fields, plus title,
 * url, user agent and back-button visibility.
 */
data class VelveLorState(
    val contentState: AccessLevel,
    val iconColor: Int,
    val backgroundColor: Int,
    val buttonBackgroundColor: Int,
    val textColor: Int,
    val buttonColor: Int,
    val indicatorColor: Int,
    val navigationButtonBackgroundColor: Int,
    val focusedStateBorderColor: Int,
    val title: String,
    val url: String,
    val userAgent: String,
    val showBackButton: Boolean
)
