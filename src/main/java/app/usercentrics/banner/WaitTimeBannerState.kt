package app.usercentrics.banner

/**
 * Display state of the wait time banner: expected response time range and colors.
 */
public data class WaitTimeBannerState(
    val type: Links?,
    val lowerResponseTime: Long?,
    val upperResponseTime: Long?,
    val backgroundColor: Int,
    val iconColor: Int,
    val borderColor: Int,
    val focusedBorderColor: Int,
    val statusColor: Int,
    val descriptionColor: Int,
)
