/*
 * Serializable message action whose id and type are non-null and whose other fields are nullable;
 * metadata values are serialized by the contextual serializer from the format's serializers
 * module.
 */
package app.dto

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
data class MessageActionDto(
    val id: String,
    val type: String,
    val text: String?,
    val uri: String?,
    val default: Boolean?,
    val iconUrl: String?,
    val fallback: String?,
    val payload: String?,
    val metadata: Map<String, @Contextual Any>?,
    val amount: Long?,
    val currency: String?,
    val state: String?,
    val openOnReceive: Boolean?,
    val size: String?,
)
