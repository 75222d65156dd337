package app.message

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A form message: the fields to fill, whether it blocks the composer, and its actions. */
@Serializable
@SerialName("form")
data class FormContent(
    val fields: List<@Serializable(with = FieldSerializer::class) Field>,
    val blockChatInput: Boolean = false,
    val actions: List<@Serializable(with = MessageActionSerializer::class) Action2>? = null,
) : CapabilityState(MessageType.FORM)
