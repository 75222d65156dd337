package rokt.model.style

/**
 * Properties that specify padding, margin and offset.
 */
data class SpacingPropertiesModel(
    val padding: Padding?,

    val margin: Padding?,

    val offset: Offset?
)
