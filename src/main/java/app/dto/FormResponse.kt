package app.dto

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/*****************************************************
 *********************** Forms ***********************
 *****************************************************/
@SerialName("formResponse")
@Serializable
data class FormResponse(
    val role: String,
    val metadata: Map<String, @Contextual Any>? = null,
    val payload: String? = null,
    val fields: List<SealedTextPayload>,
    val quotedMessageId: String,
) : SealedPayload()
