package app.dto

import kotlinx.serialization.Serializable

/**
 * The activity that a user reports in a conversation (typing, read...), by its type.
 */
@Serializable(with = ActivityDataDtoSerializer::class)
internal data class ActivityDataDto(
    val type: String,
)
