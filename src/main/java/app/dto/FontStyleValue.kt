/*
 * Supplies two lambdas that build serializers on demand. One is a sealed-class serializer that
 * chooses between the text and actions message subclasses. The other is a simple enum serializer
 * for the conversation start mode. Nothing is built until a lambda is invoked.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.dto

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.internal.createSimpleEnumSerializer

/** The serializer factories that the Java DTOs hold lazily. */
object FontStyleValue {
    @JvmField
    val sealedPayloadSerializerFactory: () -> KSerializer<SealedPayload> = {
        SealedClassSerializer("app.dto.SealedPayload", SealedPayload::class, arrayOf(TextMessageDto::class, ActionsMessageDto::class), arrayOf(TextMessageDto.serializer(), ActionsMessageDto.serializer()))
    }

    @JvmField
    val conversationStartModeSerializerFactory: () -> KSerializer<ConversationStartMode> = {
        createSimpleEnumSerializer("app.dto.ConversationStartMode", ConversationStartMode.values())
    }
}
