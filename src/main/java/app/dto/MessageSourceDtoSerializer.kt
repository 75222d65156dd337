/*
 * Hand-written kotlinx serializer for MessageSourceDto, whose elements are a nullable id, a
 * required type string and a nullable session id, in that index order. The descriptor built in
 * init fixes the serial name and element indexes 0 to 2. childSerializers, deserialize and
 * serialize all address elements by that same order. Decoding records which elements arrived in a
 * bitmask and rejects the structure unless all three bits are set.
 */
package app.dto

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
public object MessageSourceDtoSerializer : GeneratedSerializer<MessageSourceDto> {
    override val descriptor: SerialDescriptor

    init {
        val serialDesc = buildClassSerialDescriptor("zendesk.conversationkit.android.internal.rest.model.MessageSourceDto") {
            element("id", String.serializer().nullable.descriptor)
            element("type", String.serializer().descriptor)
            element("sessionId", String.serializer().nullable.descriptor)
        }
        descriptor = serialDesc
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer().nullable, String.serializer(), String.serializer().nullable)

    override fun deserialize(decoder: Decoder): MessageSourceDto {
        val dec = decoder.beginStructure(descriptor)
        var id: String? = null
        var sessionId: String? = null
        // Placeholder until element 1 is decoded; the mask check below ensures it is never
        // returned unset.
        var type: String = ""
        var seen = 0
        // In sequential mode the decoder supplies every element in descriptor order, so all three
        // are read directly and the mask is set to 7 (bits 1, 2 and 4) at once.
        if (dec.decodeSequentially()) {
            id = dec.decodeNullableSerializableElement(descriptor, 0, String.serializer(), null)
            type = dec.decodeStringElement(descriptor, 1)
            sessionId = dec.decodeNullableSerializableElement(descriptor, 2, String.serializer(), null)
            seen = 7
        } else {
            // Otherwise keys may arrive in any order or be absent, so each decoded index sets its
            // own bit: id 1, type 2, sessionId 4.
            var notDone = true
            while (notDone) {
                when (val index = dec.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> notDone = false
                    0 -> {
                        id = dec.decodeNullableSerializableElement(descriptor, 0, String.serializer(), id)
                        seen = seen or 1
                    }
                    1 -> {
                        type = dec.decodeStringElement(descriptor, 1)
                        seen = seen or 2
                    }
                    2 -> {
                        sessionId = dec.decodeNullableSerializableElement(descriptor, 2, String.serializer(), sessionId)
                        seen = seen or 4
                    }
                    else -> throw SerializationException("An unknown field for index $index")
                }
            }
        }
        dec.endStructure(descriptor)
        // All three elements are required
        if ((seen and 7) != 7) {
            // Example: a payload with id and sessionId but no type leaves seen at 1 or 4 = 5, and
            // 5 and 7 = 5, which is not 7, so this throws and names the missing element.
            throwMissingFieldException(seen, 7, descriptor)
        }
        return MessageSourceDto(id, type, sessionId)
    }

    @Suppress("DuplicatedCode")
    override fun serialize(encoder: Encoder, value: MessageSourceDto) {
        val output = encoder.beginStructure(descriptor)
        // Elements are written in the same index order that the descriptor and deserialize use. id
        // and sessionId go through the nullable encoding path, so null values are accepted.
        output.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.id)
        output.encodeStringElement(descriptor, 1, value.type)
        output.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.sessionId)
        output.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
