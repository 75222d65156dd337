/*
 * Reads and writes WsActivityEventDto as a four-element structure: role, type, a nullable
 * appUserId and a nested WsActivityEventDataDto. The descriptor fixes indexes 0 to 3, and
 * childSerializers, deserialize and serialize must all keep that same order. Decoding gathers each
 * element into a local and builds the object once the structure ends. Encoding writes the elements
 * in index order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package faye.activity

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
internal object WsActivityEventDtoSerializer : GeneratedSerializer<WsActivityEventDto> {

    // "appUserId" is the only optional element
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "zendesk.conversationkit.android.internal.faye.WsActivityEventDto", this, 4
    ).apply {
        addElement("role", false)
        addElement("type", false)
        addElement("appUserId", true)
        addElement("data", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer(),
            String.serializer(),
            String.serializer().nullable,
            WsActivityEventDataDto.serializer()
        )
    }

    /**
     * Elements may arrive in any order; if role, type or data is missing, the final !! throws a
     * NullPointerException, while a missing appUserId stays null.
     */
    override fun deserialize(decoder: Decoder): WsActivityEventDto {
        val desc = descriptor

        val data = decoder.beginStructure(desc)
        var role: String? = null
        var type: String? = null
        var appUserId: String? = null
        var theData: WsActivityEventDataDto? = null

        // This branch runs only when the decoder reports that every element comes in index order,
        // so each one is read once by its index and the loop is skipped.
        if (data.decodeSequentially()) {
            role = data.decodeStringElement(desc, 0)
            type = data.decodeStringElement(desc, 1)
            appUserId = data.decodeNullableSerializableElement(desc, 2, String.serializer(), appUserId)
            theData = data.decodeSerializableElement(desc, 3, WsActivityEventDataDto.serializer(), theData)
        } else {
            var stop = false
            while (!stop) {
                // Any index outside 0 to 3 raises UnknownFieldException; a repeated role or type
                // replaces the value read earlier.
                when (val index = data.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> stop = true
                    0 -> role = data.decodeStringElement(desc, 0)
                    1 -> type = data.decodeStringElement(desc, 1)
                    2 -> appUserId = data.decodeNullableSerializableElement(desc, 2, String.serializer(), appUserId)
                    3 -> theData = data.decodeSerializableElement(desc, 3, WsActivityEventDataDto.serializer(), theData)
                    else -> throw UnknownFieldException(index)
                }
            }
        }

        // The structure is closed after the last read and before any required value is checked.
        data.endStructure(desc)

        return WsActivityEventDto(role!!, type!!, appUserId, theData!!)
    }

    override fun serialize(encoder: Encoder, value: WsActivityEventDto) {
        val desc = descriptor
        val data = encoder.beginStructure(desc)

        data.encodeStringElement(desc, 0, value.role)
        data.encodeStringElement(desc, 1, value.type)

        // appUserId is written when it is non-null or when the format asks for defaults; with
        // defaults off, a null appUserId leaves only role, type and data in the output.
        if (data.shouldEncodeElementDefault(desc, 2) || value.appUserId != null) {
            data.encodeNullableSerializableElement(desc, 2, String.serializer(), value.appUserId)
        }
        data.encodeSerializableElement(desc, 3, WsActivityEventDataDto.serializer(), value.data)

        data.endStructure(desc)
    }
}
