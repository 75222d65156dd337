package app.dto

import kotlinx.serialization.Serializable

/** The body of an activity (typing, read): its type and who does it. */
@Serializable
data class ActivityRequestDto(val type: String, val author: AuthorDto)
