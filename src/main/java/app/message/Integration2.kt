package app.message

/** The integration the kit runs under; whether the user may open another conversation. */
data class Integration2(
    val id: String,
    val canCreateMore: Boolean,
)
