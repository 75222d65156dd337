// PluginGeneratedSerialDescriptor is internal to kotlinx.serialization.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package network.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
internal object PlacementContextSerializer : GeneratedSerializer<NetworkPlacementContext> {
    /**
     * Three required string elements: index 0 holds the tag id, 1 the page instance GUID and 2 the
     * token. Each index matches the order in childSerializers.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.raltetia.network.model.NetworkPlacementContext", this, 3).apply {
            addElement("roktTagId", isOptional = false)
            addElement("pageInstanceGuid", isOptional = false)
            addElement("token", isOptional = false)
        }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(String.serializer(), String.serializer(), String.serializer())

    override fun deserialize(decoder: Decoder): NetworkPlacementContext {
        val descriptor = descriptor
        val dec0 = decoder.beginStructure(descriptor)
        // The tag id is kept apart from the other two strings and assigned exactly once in each
        // branch, so it can stay a val.
        val local0: String?
        val bitMask0: Int
        var local1: String? = null
        var local2: String? = null
        if (dec0.decodeSequentially()) {
            local0 = dec0.decodeStringElement(descriptor, 0)
            local1 = dec0.decodeStringElement(descriptor, 1)
            local2 = dec0.decodeStringElement(descriptor, 2)
            // Sequential mode reads all three in order, so every bit is set: 1 + 2 + 4 = 7.
            bitMask0 = 7
        } else {
            var done0 = false
            var local3: String? = null
            var bits0 = 0
            while (!done0) {
                // Each key ORs in its own bit: 1 for the tag id, 2 for the page GUID, 4 for the
                // token. Input with only the last two gives 6 and leaves the tag id null. Unknown
                // indices throw UnknownFieldException.
                when (val index = dec0.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> done0 = true
                    0 -> {
                        local3 = dec0.decodeStringElement(descriptor, 0)
                        bits0 = bits0 or 1
                    }
                    1 -> {
                        local1 = dec0.decodeStringElement(descriptor, 1)
                        bits0 = bits0 or 2
                    }
                    2 -> {
                        local2 = dec0.decodeStringElement(descriptor, 2)
                        bits0 = bits0 or 4
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
            bitMask0 = bits0
            // The tag id read in the loop is copied into local0 only after the loop ends.
            local0 = local3
        }
        dec0.endStructure(descriptor)
        // The constructor's argument order differs from the element order: the tag id comes before
        // the mask, followed by the page GUID and the token.
        return NetworkPlacementContext(
            local0,
            bitMask0,
            local1,
            local2
        )
    }

    override fun serialize(encoder: Encoder, value: NetworkPlacementContext) {
        val descriptor = descriptor
        val output = encoder.beginStructure(descriptor)
        // The tagId property is written under the element 0 name, and all three strings are
        // written every time.
        output.encodeStringElement(descriptor, 0, value.tagId)
        output.encodeStringElement(descriptor, 1, value.pageInstanceGuid)
        output.encodeStringElement(descriptor, 2, value.token)
        output.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> =
        super.typeParametersSerializers()
}
